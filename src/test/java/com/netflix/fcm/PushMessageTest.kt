/*
 * Drives the messaging service directly with RemoteMessage objects. It checks what the service
 * posts, through the shadowed NotificationManager, and which events reach the CL log sink. Each
 * test initializes the platform provider with the application, then builds the service with
 * Robolectric. The first test counts matching events before sending and waits for those counts to
 * grow, so records already in the sink cannot satisfy the wait.
 */
package com.netflix.fcm

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.netflix.cl.Logger
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message the messaging service receives is shown and its events reach the CL log. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    /**
     * Keeps only records with an "event" object, and matches the quoted name inside the JSON text
     * of its "type" array. A type array holding "PushNotificationReceivedLate", for example, would
     * not match "PushNotificationReceived". Records with no type array are dropped.
     */
    private fun events(type: String): List<JSONObject> = Logger.sink.records().mapNotNull { it.optJSONObject("event") }
        .filter { it.optJSONArray("type")?.toString()?.contains("\"$type\"") == true }

    /**
     * Runs due main-looper work in 10 ms steps and sleeps 10 ms between checks, so work posted
     * from other threads can land. Fails with "timed out" after 10 s of real time.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aDataMessageIsShownAndReceivedAndPresentedAreLogged() {
        NetflixPlatformProvider.init(app)
        val service = Robolectric.buildService(NgpMessagingService::class.java).create().get()
        val received = events("PushNotificationReceived").size
        val presented = events("PushNotificationPresented").size

        // The "title" data entry becomes the notification's title; "type" is passed only as
        // message data.
        service.onMessageReceived(RemoteMessage.Builder("game@example").addData("title", "Your turn").addData("type", "turns").build())

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        // single() also asserts that exactly one notification was posted.
        assertEquals("Your turn", posted.single().extras.getString("android.title"))
        waitUntil { events("PushNotificationReceived").size > received && events("PushNotificationPresented").size > presented }
    }

    // Each shown notification keeps its own message: tapping the older one hands on its own data.
    @Test
    fun eachNotificationKeepsItsOwnMessage() {
        NetflixPlatformProvider.init(app)
        val service = Robolectric.buildService(NgpMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("game@example").addData("title", "First").build())
        service.onMessageReceived(RemoteMessage.Builder("game@example").addData("title", "Second").build())

        // Both messages are posted, so the first is found by its title rather than by its
        // position.
        val first = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString("android.title") == "First" }
        // The content intent's saved intent carries the message data as JSON text under this
        // extra. Reading "First" back shows the second message did not overwrite the first one's
        // data.
        val data = shadowOf(first.contentIntent).savedIntent.getStringExtra("com.netflix.fcm.EXTRA_DATA")
        assertEquals("First", JSONObject(data!!).getString("title"))
    }

    // A message without data is only logged: nothing is shown and no event is reported.
    @Test
    fun aMessageWithoutDataIsDropped() {
        NetflixPlatformProvider.init(app)
        val service = Robolectric.buildService(NgpMessagingService::class.java).create().get()
        // A builder given only a sender yields a message with no data entries.
        service.onMessageReceived(RemoteMessage.Builder("game@example").build())
        // Only the posted notifications are counted here; the event log is not checked.
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }
}
