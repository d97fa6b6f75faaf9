/*
 * Checks that a process started by FreshProcess brings up a new SDK notification agent, and that a
 * SocialNotification it shows appears as a popup over MainActivity. Engine and process state are
 * reset before the test; afterwards the server closes, the endpoint property is cleared and
 * process state is reset again.
 */
package com.netflix.nfgsdk.internal.sdknotification

import android.os.Looper
import com.netflix.games.social.PresenceStatus
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.notification.SocialNotification
import com.netflix.games.social.notification.SocialNotificationView
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.quavorio.MainActivity
import host.server.GameServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The platform starts the SDK notification agent; a social notification it handles shows over the game. */
@RunWith(RobolectricTestRunner::class)
class SdkNotificationThroughPlatformTest {
    private val server = GameServer.startAsEndpoint()

    @Before
    fun reset() {
        host.Engine.reset()
        host.FreshProcess.reset()
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
        host.FreshProcess.reset()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aSocialNotificationShowsOverTheGame() {
        val app = RuntimeEnvironment.getApplication()
        // The agent from before the start is kept, so the wait below only ends when a new instance
        // appears and not on one left from an earlier test.
        val before = NetflixPlatformProvider.sdkNotificationAgent
        // FreshProcess.start returns the platform, which is then started.
        host.FreshProcess.start(app).start()
        val game = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { NetflixPlatformProvider.sdkNotificationAgent.let { it != null && it !== before } }

        // P1's entry for P2 with handle "handle-P2": an incoming invite, unacknowledged and
        // offline, with the optional fields null and an empty list.
        val entry = SocialPlayerEntry(
            "P1", "P2", "handle-P2", null, SocialRelationship.INCOMING_INVITE, SocialNotificationState.UNACKNOWLEDGED,
            PresenceStatus.OFFLINE, null, null, null, null, emptyList(),
        )
        // show must accept the notification and return true.
        assertTrue(NetflixPlatformProvider.sdkNotificationAgent!!.show(SocialNotification(entry)))
        // Lets 100 ms of main-looper work run, so the posted popup can show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val popup = shadowOf(game.application).latestPopupWindow
        assertTrue(popup.isShowing)
        // The popup's view shows the other player's handle as its title.
        assertEquals("handle-P2", (popup.contentView as SocialNotificationView).title)
    }
}
