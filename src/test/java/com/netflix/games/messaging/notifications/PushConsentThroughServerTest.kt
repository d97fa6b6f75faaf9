/*
 * Drives the notifications client against a local GameServer that knows only player P1. The tests
 * check three things: a registered token lands on the server with device settings, a registration
 * made after notifications are disabled removes the token, and a revoke the server never answers
 * ends in a Timeout failure. Each test builds a real NetflixPlatform through api() and installs it
 * in NetflixPlatformProvider by reflection, and stop() removes it, so tests never share a
 * platform. Background work is awaited by polling, with waitUntil calling idle() until its
 * condition holds.
 */
package com.netflix.games.messaging.notifications

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.netflix.cl.Logger
import com.netflix.games.NoOpLogger
import com.netflix.games.Outcome
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.messaging.client.NotificationRegisterer
import com.netflix.games.messaging.client.NotificationsClientImpl
import com.netflix.games.messaging.core.NotificationsService
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.nfgsdk.internal.PlatformClientContext
import host.SignedInUserAgent
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The game's push token reaches the server stand-in with the player's consent, through the notifications API. */
@RunWith(RobolectricTestRunner::class)
class PushConsentThroughServerTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own server with P1 as its only
     * player; stop() closes it and clears the endpoint property it is reached through.
     */
    private val server = GameServer.startAsEndpoint().apply { addPlayer("P1") }
    private val app: Context = ApplicationProvider.getApplicationContext()

    @After
    fun stop() {
        server.close()
        // Clearing the property keeps a later test from resolving this closed server's endpoint.
        System.clearProperty(GameServer.ENDPOINT_SETTING)
        // Clears the reflected static, so a later NetflixPlatformProvider lookup does not return
        // this test's platform.
        setProviderPlatform(null)
    }

    private fun idle() {
        // Runs main-looper tasks due within 10 ms of virtual time, then sleeps 10 ms of real time
        // so IO threads and the server can make progress between looper turns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }

    private fun waitUntil(done: () -> Boolean) {
        // Wall-clock deadline of 10 s, checked before every idle, so a condition that never holds
        // fails with "timed out" instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle()
        }
    }

    // The process's platform, as NetflixPlatformProvider holds it; the user agent's part is not built,
    // so the test's platform carries the signed-in player P1.
    private fun setProviderPlatform(platform: NetflixPlatform?) {
        // Sets the private static field "platform" directly; passing null undoes it.
        NetflixPlatformProvider::class.java.getDeclaredField("platform").apply { isAccessible = true }.set(null, platform)
    }

    /** The notifications API wired as NetflixPlatformProvider wires it, on a started platform. */
    private fun api(): NotificationsClientImpl {
        val context = object : PlatformClientContext {
            override fun getContext(): Context = app
            override fun getUniqueId(): Long = 1
            override fun getPackageName(): String = app.packageName
            override fun getCachedId(): Int? = null
            override fun getGson(): Gson = Gson()
        }
        // Network agents plus a user agent signed in as P1 make up all the platform's agents; the
        // final list is empty.
        val platform = NetflixPlatform(context, networkAgents(context, DefaultClLogger()) + SignedInUserAgent(context, "P1"), emptyList())
        setProviderPlatform(platform)
        // A real service with its default timeout, shared by the registerer and the client.
        val service = NotificationsServiceImpl(app, DefaultClLogger(), NoOpLogger(), enabled = true)
        val api = NotificationsClientImpl(
            NotificationsStoreImpl.create(app),
            NotificationRegisterer(service, NoOpLogger()),
            service,
            NotificationManagerImpl.create(app),
            false,
            LoginWatcher(platform),
            NoOpLogger(),
        )
        platform.start()
        // start() returns before initialization ends, so this loop idles until the platform
        // reports it is initialized.
        while (!platform.isInitialized()) idle()
        return api
    }

    /**
     * Logger.sink is shared by the process and may hold records from earlier tests, so callers
     * compare counts rather than absolute sizes.
     */
    private fun registrationsEnded() = Logger.sink.records().mapNotNull { it.optJSONObject("event") }
        .filter { it.optString("registrationType") == "register" }

    @Test
    fun aTokenIsRegisteredWithTheDeviceSettings() {
        // Baseline count taken before registering, so the wait below needs exactly one new
        // register event.
        val ended = registrationsEnded().size
        api().registerNotificationToken("token-1")
        waitUntil { registrationsEnded().size > ended }

        // The server keys P1's tokens by token string; the device object holds what the
        // registration sent.
        val device = server.pushTokens("P1")["token-1"]!!
        assertTrue(device.get("isAlertEnabled").asBoolean)
        assertEquals("1.9.1", device.get("sdkVersion").asString)
        assertEquals("token-1", registrationsEnded().last().getString("notificationToken"))
        assertEquals("token-1", NotificationsStoreImpl.create(app).readToken())
    }

    // Once the player turns notifications off, the next registration revokes the token instead.
    @Test
    fun aTokenWithoutPermissionIsRevoked() {
        val api = api()
        api.registerNotificationToken("token-1")
        waitUntil { server.pushTokens("P1").isNotEmpty() }

        // The Robolectric shadow reports notifications as disabled, so sending the same token
        // again now goes out as a revoke.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        api.registerNotificationToken("token-1")
        waitUntil { server.pushTokens("P1").isEmpty() }
    }

    // A revoke the server does not answer within the timeout ends with the timeout outcome then,
    // not when the connection gives up.
    @Test
    fun aRevokeWithNoAnswerInTimeEndsWithTheTimeout() {
        // Called only to start and install the platform; the revoke goes through a separate
        // service below.
        api()
        // A 500 ms timeout, so the Timeout outcome is expected well before the 3 s bound below.
        val service = NotificationsServiceImpl(app, DefaultClLogger(), NoOpLogger(), enabled = true, timeoutMillis = 500)
        // The server answers nothing while the test holds it.
        synchronized(server) {
            // Runs on the IO dispatcher so the revoke proceeds while this thread keeps idling the
            // looper inside the lock.
            val revoke = CoroutineScope(Dispatchers.IO).async { service.revokeMessagingToken("token-1") }
            val end = System.currentTimeMillis() + 3_000
            // Exits as soon as the revoke completes or when 3 s pass, whichever comes first.
            while (!revoke.isCompleted && System.currentTimeMillis() < end) idle()
            assertTrue("no outcome within 3 s", revoke.isCompleted)
            // The Deferred has already completed, so await returns at once with its outcome.
            assertEquals(Outcome.Failure(NotificationsService.RegistrationError.Timeout), runBlocking { revoke.await() })
        }
    }
}
