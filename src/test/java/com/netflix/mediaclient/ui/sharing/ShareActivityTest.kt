/*
 * Launches ShareActivity over the game's MainActivity in a fresh process, captures the system
 * chooser it starts for a result, and then feeds results back to it. Each test counts the
 * ShowShareModalEnd records for this launch's transaction id. There must be exactly one per
 * launch, whether the outcome comes through the activity result, after a recreation, or first from
 * the share receiver's callback.
 */
package com.netflix.mediaclient.ui.sharing

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.games.sharing.ShareModalConfig
import com.quavorio.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The share sheet shown over the game, and the one outcome it reports per launch. */
@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var share: ActivityController<ShareActivity>
    private lateinit var chooser: Intent
    /**
     * Unique per test instance, so shareEnds matches only this launch's records even though the
     * logger is a process-wide singleton.
     */
    private val transactionId = "tx-" + System.nanoTime()

    @Before
    fun openSheetOverTheGame() {
        host.FreshProcess.start(org.robolectric.RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drops whatever the game's start-up launched, so nextStartedActivity below is the intent
        // that launch started.
        shadowOf(app).clearNextStartedActivities()
        ShareActivity.launch(app, ShareModalConfig("Play with me", "https://game.example/s/1"), 0L, transactionId)
        share = Robolectric.buildActivity(ShareActivity::class.java, shadowOf(app).nextStartedActivity)
        // The theme its manifest entry gives it.
        share.get().setTheme(com.netflix.nfgsdk.R.style.Screens_Translucent)
        share.setup()
        share.windowFocusChanged(true)
        // Kept so results can be delivered against the original chooser intent, even to a
        // recreated activity.
        chooser = shadowOf(share.get()).nextStartedActivityForResult.intent
    }

    /**
     * Turns every log record into text and keeps the share-end records of this transaction; tests
     * call single(), so a second record fails them.
     */
    private fun shareEnds() = Logger.INSTANCE.sink.records().map { it.toString() }
        .filter { it.contains("ShowShareModalEnd") && it.contains(transactionId) }

    @Test
    fun theChosenAppIsReportedAndTheSheetCloses() {
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The send intent's text is the message and the link joined by a newline.
        assertEquals("Play with me\nhttps://game.example/s/1", send.getStringExtra(Intent.EXTRA_TEXT))

        shadowOf(share.get()).receiveResult(
            chooser, Activity.RESULT_OK,
            Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.chat.app", "Send"))
        )
        // One second of main-looper time lets queued handling of the result run before the log is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertTrue(shareEnds().single().contains("com.chat.app"))
        assertTrue(share.get().isFinishing)
    }

    // The activity is made anew while the sheet shows (e.g. turned): the sheet is not shown again,
    // and the chosen app is still reported once.
    @Test
    fun aRecreatedActivityStillReportsTheOutcome() {
        share.recreate()
        share.windowFocusChanged(true)
        // generateSequence drains every activity started for a result since recreation, stopping
        // at null; none may be a chooser.
        assertTrue(generateSequence { shadowOf(share.get()).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_CHOOSER })

        shadowOf(share.get()).receiveResult(
            chooser, Activity.RESULT_OK,
            Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.chat.app", "Send"))
        )
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))

        assertTrue(shareEnds().single().contains("com.chat.app"))
    }

    @Test
    fun aResultFromTheReceiverFirstIsNotReportedAgainByTheActivityResult() {
        ShareResultReceiver.shareCallback!!.invoke(ShareResult.Copied)
        // A cancelled result arriving after the receiver has already reported must add no second
        // record, and the one record must carry the copy outcome.
        shadowOf(share.get()).receiveResult(chooser, Activity.RESULT_CANCELED, null)

        assertTrue(shareEnds().single().contains("CopyToPasteboard"))
    }
}
