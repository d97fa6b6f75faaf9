/*
 * Drives AchievementsActivity against a GameServer that has one player and two defined
 * achievements, one of which setup unlocks through AchievementServiceImpl. Setup builds a
 * NetflixPlatform by hand from the network agents, GameFeaturesAgent and a SignedInUserAgent for
 * the same player. It then plants the platform in NetflixPlatformProvider's static field by
 * reflection so that code reading the provider gets this instance. until alternates fake
 * main-looper time with real sleeps, so work on background threads and the main-thread callbacks
 * both progress. The test checks the card order, the unlock date, the locked label and the
 * left-to-right order of the sublist titles.
 */
package com.netflix.mediaclient.ui.achievements

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.NoOpLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.progression.achievements.AchievementServiceImpl
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.PlatformClientContext
import host.SignedInUserAgent
import host.server.GameServer
import android.icu.text.DateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The achievements screen lists the player's achievements from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AchievementsScreenTest {
    private lateinit var server: GameServer
    private lateinit var platform: NetflixPlatform

    @Before
    fun start() {
        server = GameServer.startAsEndpoint().apply {
            addPlayer("P1")
            defineAchievement("first-win", "First win")
            defineAchievement("ten-wins", "Ten wins")
        }
        val app: Context = ApplicationProvider.getApplicationContext()
        // Fixed answers: unique id 1, no cached id, and a fresh Gson for each call.
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        val features = GameFeaturesAgent(context, DefaultClLogger())
        // The agent list joins the network agents with the features agent and a signed-in user for
        // "P1", matching the player added on the server.
        platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + features + SignedInUserAgent(context, "P1"), emptyList())
        // A null receiver sets the static field; this happens before start() so that lookups
        // through the provider during start and afterwards return this platform.
        NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }.set(null, platform)
        platform.start()
        // The player unlocked one of them on the server.
        val unlock = GlobalScope.async(Dispatchers.IO) { AchievementServiceImpl.create(platform, NoOpLogger()).unlockAchievement("first-win") }
        until { unlock.isCompleted }
    }

    @After
    fun stop() {
        host.FreshProcess.reset()
        server.close()
        // Clears the system property named by ENDPOINT_SETTING so that a later test class does not
        // reuse the endpoint of this closed server.
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Polls done up to 1000 rounds of 10 ms fake time plus 10 ms real sleep, about 10 s of real
     * time at most. A final idle() drains tasks that are already due, and the assert fails the
     * test if done never held.
     */
    private fun until(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done())
    }

    /**
     * Collects the texts of visible TextViews depth first in child order; an invisible or gone
     * subtree adds nothing, so hidden labels never shift the indexes the test reads.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsUnlockedThenLockedUnderTheirTitles() {
        val app: Application = ApplicationProvider.getApplicationContext()
        AchievementsActivity.startAchievementsActivity(app, newTask = true, netflixActivitySessionKey = "panel")
        // The activity is built from the intent startAchievementsActivity issued, so that its
        // extras, such as the session key, reach it.
        val controller = Robolectric.buildActivity(AchievementsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val screen = controller.get()
        val list = screen.requireViewById<RecyclerView>(R.id.all_achievements_recycler_view)
        // Two cards with a spacer between the sublists.
        until { list.adapter!!.itemCount == 3 }

        // Children that show no text, such as the spacer, are dropped, leaving two cards. In each
        // card, index 0 is the title and index 2 is the status line.
        val cards = (0 until list.childCount).map { texts(list.getChildAt(it)) }.filter { it.isNotEmpty() }
        assertEquals(listOf("First win", "Ten wins"), cards.map { it[0] })
        // The unlocked card shows the day of the unlock (today).
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(Date()), cards[0][2])
        assertEquals("Locked", cards[1][2])
        // Each sublist's title stands over its first card.
        val titles = screen.requireViewById<ViewGroup>(R.id.sublist_titles_container)
        // Maps each title's text to its x position, so placement is checked by order rather than
        // by exact pixels.
        val titleX = (0 until titles.childCount).map { titles.getChildAt(it) as TextView }.associate { it.text.toString() to it.x }
        assertEquals(setOf("Unlocked", "Locked"), titleX.keys)
        assertTrue(titleX.getValue("Unlocked") < titleX.getValue("Locked"))
        controller.pause().stop().destroy()
    }
}
