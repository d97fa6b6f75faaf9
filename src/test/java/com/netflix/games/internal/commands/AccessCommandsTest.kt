/*
 * Registers the access command receivers against a recording access service and checks that each
 * command broadcast reaches the service and is answered. A JDK dynamic proxy implements
 * PlayerAccessService and records each method name it receives. The proxy is wrapped in
 * AccessClientImpl and set as the SDK's access API before AccessCommands.register ties the
 * receivers to the application and platform. The test sends each action in turn and polls the
 * shadow application's sent broadcasts for the matching completion action.
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.netflix.games.NetflixGames
import com.netflix.games.client.ClientSession
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.games.player.access.CheckAccessResult
import com.netflix.games.player.access.PlayerAccessService
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Access commands broadcast to the SDK reach the access service and are answered with a completion broadcast. */
@RunWith(RobolectricTestRunner::class)
class AccessCommandsTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Copies the action of every sent broadcast while holding the list's monitor. Entries may be
     * null, hence the nullable element type.
     */
    private fun sent(): List<String?> = shadowOf(app as android.app.Application).broadcastIntents.let { synchronized(it) { it.map { it.action } } }

    @Test
    fun checkAndResetReachTheServiceAndEachIsAnswered() {
        val calls = mutableListOf<String>()
        // Every call to any proxied method is recorded by name. checkAccess returns
        // CheckAccessResult.initial(), and every other method returns Unit.
        val service = Proxy.newProxyInstance(PlayerAccessService::class.java.classLoader, arrayOf(PlayerAccessService::class.java)) { _, method, _ ->
            calls += method.name
            if (method.name == "checkAccess") CheckAccessResult.initial() else Unit
        } as PlayerAccessService
        NetflixGames.instance.accessApi = AccessClientImpl(service, object : ClientSession {})
        AccessCommands.register(app, NetflixPlatformProvider.init(app))

        // The reset is sent only after the check's completion broadcast has been seen. That fixes
        // the order the calls list must show.
        app.sendBroadcast(Intent("com.netflix.games.CHECK_PLAYER_ACCESS"))
        waitUntil { "com.netflix.games.CHECK_PLAYER_ACCESS_COMPLETE" in sent() }
        app.sendBroadcast(Intent("com.netflix.games.RESET_LAST_PLAYER_ACCESS"))
        waitUntil { "com.netflix.games.RESET_LAST_PLAYER_ACCESS_COMPLETE" in sent() }

        // Exactly two calls, in this order: the service was called once per command and nothing
        // else reached it.
        assertEquals(listOf("checkAccess", "resetAccessResult"), calls)
    }
}
