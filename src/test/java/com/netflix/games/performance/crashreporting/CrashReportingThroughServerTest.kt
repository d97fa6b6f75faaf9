/*
 * Starts the full platform through NetflixPlatformProvider.init against two local servers: a
 * crash-report server, and a GameServer holding one account, profile and login. It then signs that
 * member in with the headless-login broadcast and checks the report that a handled exception
 * produces. FreshProcess.reset runs before and after each test, so static platform state never
 * carries from one test to another. Progress is awaited with waitFor, which advances the main
 * looper and sleeps. The test waits on two log markers: an "updatePlayerId=" line, and the hashed
 * player id reaching the reporter.
 */
package com.netflix.games.performance.crashreporting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import backtraceio.library.BacktraceClient
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.HashUtils
import host.server.CrashReportServer
import host.server.GameServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The platform's crash reporter sends handled errors to the crash-report service (its stand-in),
 * with the app's attributes; the id of the player who signed in goes hashed and the environment is
 * dropped, as data is scrubbed.
 */
@RunWith(RobolectricTestRunner::class)
class CrashReportingThroughServerTest {
    /**
     * Reports sent to this server are read back with reports(), and metrics posts are counted with
     * metricsPosts().
     */
    private val server = CrashReportServer.startAsEndpoint("c0ffee".repeat(10) + "beef")
    private val game = GameServer.startAsEndpoint().apply {
        addAccount("A1", "CURRENT_MEMBER")
        addProfile("A1", "A1", "Ada", "player-1", null, "en")
        addLogin("ada@example.com", "secret", "A1")
    }

    @Before
    @After
    fun resetPlatform() {
        // Resets process-wide platform state; running it both before and after isolates this test
        // from its neighbours.
        host.FreshProcess.reset()
    }

    @After
    fun stop() {
        // The client's ANR watchdog posts to the main looper for as long as it runs: it stops with
        // the test, so that later tests find the looper idle.
        (CrashReporter.getInstance() as? BacktraceCrashReporter)?.let { clientOf(it)?.disableAnr() }
        server.close()
        game.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Reads the reporter's private client field, which is null until the reporter has set its
     * client up.
     */
    private fun clientOf(reporter: BacktraceCrashReporter) =
        BacktraceCrashReporter::class.java.getDeclaredField("client").apply { isAccessible = true }.get(reporter) as BacktraceClient?

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            // Kotlin's check throws IllegalStateException("timed out") once 10 s of wall time have
            // passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun aHandledErrorReachesTheServerWithTheAppsAttributes() {
        NetflixPlatformProvider.init(RuntimeEnvironment.getApplication())
        // The reporter sets up its client while the platform starts, and the access service shares
        // the player found at start (none yet), long before a player has access.
        waitFor {
            (CrashReporter.getInstance() as? BacktraceCrashReporter)?.let(::clientOf) != null &&
                ShadowLog.getLogs().any { it.msg.startsWith("updatePlayerId=") }
        }
        // A member signs in (the SDK's headless login command); then the game comes to the front.
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent("com.netflixgames.HEADLESS_LOGIN").putExtra("email", "ada@example.com").putExtra("password", "secret"))
        // The reporter receives only the hashed, encoded form of player-1, never the raw id.
        waitFor { ShadowLog.getLogs().any { it.msg == "updatePlayerId=" + HashUtils.encode(HashUtils.hash("player-1")) } }
        // A started activity puts the app in the foreground, which the report's foreground
        // attribute must show as "true".
        Robolectric.buildActivity(Activity::class.java).setup()

        // The breadcrumb is left before the exception, so it can travel with that report.
        ErrorReporterFactory.getErrorReporter().leaveBreadcrumb("level 3")
        ErrorReporterFactory.getErrorReporter().logHandledException(IllegalStateException("boom"))
        waitFor { server.reports().isNotEmpty() }

        // single() also fails if more than one report arrived.
        val report = server.reports().single()
        val attributes = report.getAsJsonObject("attributes")
        assertEquals("boom", attributes.get("error.message").asString)
        assertEquals("com.quavorio", attributes.get("netflix.application.id").asString)
        assertEquals("true", attributes.get("netflix.application.foreground").asString)
        // The player attribute holds the same hash that the log line above showed.
        assertEquals(HashUtils.encode(HashUtils.hash("player-1")), attributes.get("netflix.player.id").asString)
        // Scrubbing removes the environment annotation but keeps the exception annotation.
        assertFalse(report.getAsJsonObject("annotations").has("Environment Variables"))
        assertTrue(report.getAsJsonObject("annotations").has("Exception"))
        // The client also posts metrics to the same server, separately from reports.
        assertTrue(server.metricsPosts() > 0)
    }
}
