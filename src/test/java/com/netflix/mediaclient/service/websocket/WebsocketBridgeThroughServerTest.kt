/*
 * Runs WebsocketBridgeImpl against GameServer and a PushServer started with it, using a user agent
 * that reports player P1 as signed in. The bridge gets a token from the game server, opens and
 * authenticates its push socket, and hands each text message to the listener. The listener counts
 * authentications and records messages so tests can wait on them. Tests poll with waitFor, which
 * advances the Robolectric main looper and sleeps, because the bridge's work is split between
 * main-looper callbacks and socket threads. Teardown stops the bridge before closing the push
 * server and then the game server.
 */
package com.netflix.mediaclient.service.websocket

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.android.app.ForegroundMonitor
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.websocket.WebSocketConnection.Status
import com.netflix.nfgsdk.internal.PlatformClientContext
import host.SignedInUserAgent
import host.server.GameServer
import host.server.PushServer
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Real-time notifications: the bridge gets a token from the game server and authenticates its push websocket. */
@RunWith(RobolectricTestRunner::class)
class WebsocketBridgeThroughServerTest {
    private lateinit var server: GameServer
    private lateinit var push: PushServer
    private lateinit var bridge: WebsocketBridgeImpl
    /**
     * The listener adds to this from the socket's thread while the test thread reads it, hence a
     * copy-on-write list.
     */
    private val messages = CopyOnWriteArrayList<String>()

    /**
     * Volatile so the polling test thread sees increments the listener makes on another thread.
     */
    @Volatile
    private var authenticated = 0

    @Before
    fun start() {
        server = GameServer.startAsEndpoint().apply { addPlayer("P1") }
        // Started after the game server and given it, so both are running before the platform and
        // bridge are built.
        push = PushServer.startAsEndpoint(server)
        val app: Context = ApplicationProvider.getApplicationContext()
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        // SignedInUserAgent joins the network agents, so the UserAgent fetched below is the one
        // that reports P1 as signed in.
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + SignedInUserAgent(context, "P1"), emptyList())
        platform.start()
        waitFor { platform.isInitialized() }
        val listener = object : BridgeListener {
            override fun onClosed() {}
            override fun keepOpenInBackground() = false
            override fun onAuthenticated(state: Status) { authenticated++ }
            override fun onMessage(text: String) { messages.add(text) }
        }
        // The MslClient lambda always returns the same master token, the foreground monitor always
        // reports foreground, and the listener asks not to stay open in the background.
        bridge = WebsocketBridgeImpl(
            app, Handler(Looper.getMainLooper()), "esn-1", platform.agentRegistry.getAgent(UserAgent::class.java)!!,
            MslClient { "master-token-P1" }, foreground, listener,
        )
    }

    @After
    fun stop() {
        // The bridge is stopped first so its socket closes while both servers are still up.
        bridge.stop()
        push.close()
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Polls for up to 10 seconds of real time. Each pass advances the main looper by 10 ms and
     * sleeps 10 ms; once the deadline passes, check throws IllegalStateException "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aNotificationPushedToThePlayerReachesTheListener() {
        bridge.start()
        waitFor { authenticated == 1 }
        assertTrue(bridge.events().authenticated.value)

        // The test expects push to return 1 here for player P1 before the message is delivered.
        assertEquals(1, push.push("P1", "{\"topic\":\"INVITE_RECEIVED\",\"playerId\":\"P2\"}"))
        waitFor { messages.isNotEmpty() }
        // The exact list comparison shows the message arrived once and unchanged.
        assertEquals(listOf("{\"topic\":\"INVITE_RECEIVED\",\"playerId\":\"P2\"}"), messages)
    }

    @Test
    fun aSocketClosedByTheServerIsReopenedWithANewTokenOnceTheRateLimitAllows() {
        bridge.start()
        waitFor { authenticated == 1 }

        // The push server closes P1's socket, and the bridge then drops its authenticated flag.
        push.requestClose("P1")
        waitFor { !bridge.events().authenticated.value }
        // A second open within the minute is deferred by the backoff (at least one heartbeat).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        assertEquals(1, push.authentications())
        // The socket counts as unauthenticated once closing starts; the bridge schedules the reopen
        // when the close has ended, on OkHttp's thread: keep moving the clock until it has reopened,
        // however late it schedules it.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
            authenticated == 2
        }
        // Exactly two authentications on the server: the first open and the one reopen, with no
        // extra attempts in between.
        assertEquals(2, push.authentications())
        // Nothing was pushed in this test, so neither socket delivered a message.
        assertTrue(messages.isEmpty())
    }

    /**
     * Always foreground with no current activity, and listener registrations are ignored, so
     * foreground changes never reach the bridge.
     */
    private val foreground = object : ForegroundMonitor {
        override fun isInForeground() = true
        override fun isInBackground() = false
        override fun getCurrentActivity(): Activity? = null
        override fun addForegroundStateChangeListener(listener: ForegroundMonitor.ForegroundStateChangeListener) {}
        override fun removeForegroundStateChangeListener(listener: ForegroundMonitor.ForegroundStateChangeListener) {}
        override fun addActivityReadyListener(listener: ForegroundMonitor.ActivityReadyListener) {}
        override fun removeActivityReadyListener(listener: ForegroundMonitor.ActivityReadyListener) {}
    }
}
