/*
 * Checks when the platform's game session is open and which events its lifecycle logs. A platform
 * is built with a user agent signed in as P1 against a local GameServer, started, and idled until
 * initialised. A plain Activity plays the game, and SdkScreen, an SdkBaseActivity, plays an SDK
 * screen opened over it. The session id is non-null only while the game is in front with no SDK
 * screen, and each reopening gets a new id. eventsSince() reduces the records logged after a start
 * index to gameplay, app-state and termination events.
 */
package com.netflix.nfgsdk.internal.gamesession

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.logging.error.CrashHandler
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.session.GameSession
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The platform's game session: it is open while the signed-in player has the game in front, with
 * no SDK screen over it; its start reports the crash the last run saved, and the app's moves
 * between foreground and background are logged.
 */
@RunWith(RobolectricTestRunner::class)
class GameSessionThroughPlatformTest {
    class SdkScreen : SdkBaseActivity() {
        override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.Unknown
        override val netflixActivityResult = NetflixActivityResult.EndUiFlow
        override val uiScreen = AppView.ngdpUi

        /**
         * The AppCompat theme is set before super.onCreate, so the activity is created with it.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Started with the test instance, with P1 added before any platform exists; stop() closes it.
     */
    private val server = GameServer.startAsEndpoint().apply { addPlayer("P1") }
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Builds and starts a fresh platform, idling the main looper 10 ms per round until it is
     * initialised; this loop has no timeout.
     */
    private fun platform(): NetflixPlatform {
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson() = GsonProvider.get()
        }
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + SignedInUserAgent(context, "P1"), emptyList())
        platform.start()
        while (!platform.isInitialized()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return platform
    }

    private fun eventsSince(start: Int): List<String> = Logger.sink.records().drop(start).filter { it.has("event") }
        .map { it.getJSONObject("event") }.mapNotNull { event ->
            val type = event.getJSONArray("type").let { it.getString(it.length() - 1) }
            // AppStateChanged is tagged with its newState and GameTermination with its message;
            // every other event is dropped.
            when (type) {
                "game.GameplayStart", "game.GameplayStop" -> type
                "game.mobile.AppStateChanged" -> "$type ${event.get("newState")}"
                "game.mobile.GameTermination" -> "$type ${event.get("message")}"
                else -> null
            }
        }

    @Test
    fun aSessionRunsWhileTheGameIsInFrontAndReportsTheLastCrash() {
        // Records already in the sink come from earlier work, so only later ones are compared.
        val start = Logger.sink.records().size
        // The last run crashed: the SDK's handler saved it.
        CrashHandler(app).handleUncaughtException(Thread.currentThread(), IllegalStateException("engine"), null)
        val platform = platform()
        val game = Robolectric.buildActivity(Activity::class.java).setup()

        // The cast fails if the registered GameSession is of another type.
        val session = platform.getServiceRegistry().getService(GameSession::class.java) as GameSessionLogger
        val first = session.getSessionId()
        assertNotNull(first)

        val screen = Robolectric.buildActivity(SdkScreen::class.java).setup()
        // An SDK screen in front closes the session.
        assertNull(session.getSessionId())
        screen.pause().stop().destroy()
        // Closing the screen reopens the session with a new id.
        assertNotEquals(first, session.getSessionId())

        game.pause().stop()
        // Backgrounding the game closes the session again.
        assertNull(session.getSessionId())
        // The crash report comes after the first GameplayStart and before the foregrounded state
        // change. The SDK screen accounts for the Stop and Start in the middle.
        assertEquals(
            listOf(
                "game.GameplayStart", "game.mobile.GameTermination engine", "game.mobile.AppStateChanged foregrounded",
                "game.GameplayStop", "game.GameplayStart", "game.GameplayStop", "game.mobile.AppStateChanged backgrounded",
            ),
            eventsSince(start),
        )
    }
}
