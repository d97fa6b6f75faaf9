/*
 * Drives an achievement unlock through a platform built from network agents, a GameFeaturesAgent
 * and a SignedInUserAgent for P1, then checks the popup, the tap's intent and the stored state.
 * start seeds the server, writes the platform into NetflixPlatformProvider's private static field
 * by reflection so that lookups through the provider find this instance, and waits until it is
 * ready. The test creates the notifications itself, unlocks on an IO coroutine and polls the
 * shadow application for the latest popup window. stop cancels the notifications' coroutine scope,
 * resets process state and closes the server.
 */
package com.netflix.nfgsdk.internal.progression.achievements.notification

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.NoOpLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.progression.achievements.AchievementServiceImpl
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.achievements.notifications.impl.AchievementNotificationsImpl
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** An unlock the game makes shows the popup over the game; a tap on it opens the achievements screen. */
@RunWith(RobolectricTestRunner::class)
class AchievementPopupTest {
    private lateinit var server: GameServer
    private lateinit var platform: NetflixPlatform
    private lateinit var features: GameFeaturesAgent
    /**
     * Nullable so that stop skips the cancel when a test never created the notifications.
     */
    private var notifications: AchievementNotificationsImpl? = null
    /**
     * Popups are read through shadowOf(app), so every part of the test uses this one Application.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        server = GameServer.startAsEndpoint().apply {
            addPlayer("P1")
            defineAchievement("first-win", "First win")
        }
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        features = GameFeaturesAgent(context, DefaultClLogger())
        // The agents list is concatenated, so the user agent signed in as P1 is registered with
        // the feature and network agents.
        platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + features + SignedInUserAgent(context, "P1"), emptyList())
        // The field is static, which is why the receiver is null; it is set before start, so the
        // provider already holds this platform while it starts.
        NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }.set(null, platform)
        platform.start()
        until { platform.isReady() }
    }

    @After
    fun stop() {
        // The notifications live as long as the process; this test's end is theirs.
        notifications?.let { (AchievementNotificationsImpl::class.java.getDeclaredField("scope").apply { isAccessible = true }.get(it) as CoroutineScope).cancel() }
        host.FreshProcess.reset()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Runs at most 1000 rounds of a 10 ms idle plus a 10 ms sleep, then asserts the condition, so
     * a timeout shows up as an assertion failure.
     */
    private fun until(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    /**
     * Collects text depth first in child order, so the expected list follows the order of the
     * views in the popup's tree.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads P1's row from the feature agent's DAO; the result is null while the achievement has no
     * row.
     */
    private fun stored(name: String) = runBlocking { features.achievementsComponent!!.dao.getAchievement("P1", name)?.state }

    @Test
    fun anUnlockShowsThePopupAndATapOpensTheScreen() {
        val gameController = Robolectric.buildActivity(Activity::class.java).setup()
        val game = gameController.get()
        // As SdkUiImpl.startAchievementNotifications creates them.
        notifications = AchievementNotificationsImpl(platform.agentRegistry.activityCallbacks, "session", app)

        // The unlock runs off the test thread, because that thread must keep pumping the main
        // looper for the popup to appear.
        val unlock = GlobalScope.async(Dispatchers.IO) { AchievementServiceImpl.create(platform, NoOpLogger()).unlockAchievement("first-win") }
        until { shadowOf(app).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(app).latestPopupWindow
        // By the time the popup shows, the unlock call has already returned.
        assertTrue(unlock.isCompleted)
        assertEquals(listOf("Achievement unlocked", "First win"), texts(popup.contentView))

        popup.contentView.performClick()
        // The tap starts the activity from the game activity, so the intent is read from the
        // game's shadow.
        val started = shadowOf(game).nextStartedActivity
        assertEquals(AchievementsActivity::class.java.name, started.component!!.className)
        assertEquals(arrayListOf("first-win"), started.getStringArrayListExtra("AchievementsActivity_ARG_KEY_RECENT_ACHIEVEMENT_IDS"))
        until { !popup.isShowing }

        // Shown: its read receipt went to the server, which reads it back as read.
        until { stored("first-win") == AchievementState.UNLOCKED_NOTIFIED }
        // Tears down the game activity through its whole lifecycle before stop runs.
        gameController.pause().stop().destroy()
    }
}
