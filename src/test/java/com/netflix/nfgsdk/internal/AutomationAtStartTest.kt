/*
 * Checks, under Robolectric, that the platform loads the harness's test parameters both when it is
 * initialised and again when a reload broadcast arrives, and that it answers a headless logout
 * broadcast once started. The test first sets the harness system property and the test_params
 * preference. It then initialises the platform, rewrites the preference and broadcasts the reload.
 * Finally it starts the platform and polls the main looper until the completion broadcast with the
 * matching requestId appears.
 */
package com.netflix.nfgsdk.internal

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.PreferenceUtils
import host.server.GameServer
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties

/**
 * Under a test harness the platform takes the harness's test params at start and again on its
 * broadcast (a param left out removes its preference; country and language go upper-cased under
 * their override keys), and answers the harness's broadcast commands.
 */
@RunWith(RobolectricTestRunner::class)
class AutomationAtStartTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Started when JUnit builds the test instance, so each test gets its own endpoint. stop()
     * closes it and clears the ENDPOINT_SETTING property so that no later test reaches a closed
     * server.
     */
    private val server = GameServer.startAsEndpoint()

    @Before
    @After
    fun reset() {
        host.FreshProcess.reset()
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Advances the paused main looper 10 ms and sleeps 10 ms of real time each round, so work from
     * other threads can post back; it fails with "timed out" after 10 seconds.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * The default is null, so an absent key reads as null.
     */
    private fun pref(key: String) = PreferenceUtils.getStringPref(app, key, null)

    @Test
    fun theHarnessParamsAndCommandsReachTheRunningSdk() {
        ShadowSystemProperties.override("persist.sys.test_harness", "1")
        // Country "us" is expected back upper-cased as "US" under
        // debug_override_preference_country.
        PreferenceUtils.putStringPref(app, "test_params",
            JSONObject().put("log_game_play_events", "true").put("country", "us").put("network_speed", "2").toString())

        val platform = NetflixPlatformProvider.init(app)
        assertEquals("true", pref("log_game_play_events"))
        assertEquals("US", pref("debug_override_preference_country"))

        // The reloaded params hold only country, so log_game_play_events must be removed and the
        // country becomes FR.
        PreferenceUtils.putStringPref(app, "test_params", JSONObject().put("country", "fr").toString())
        app.sendBroadcast(Intent("com.netflix.games.AUTOMATION_PREFS_LOAD"))
        // Runs the queued receiver before the assertions read the preferences.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(pref("log_game_play_events"))
        assertEquals("FR", pref("debug_override_preference_country"))

        platform.start()
        idleUntil { platform.isInitialized() }
        app.sendBroadcast(Intent("com.netflixgames.HEADLESS_LOGOUT").putExtra("requestId", "r1"))
        // Robolectric's list of sent broadcasts is read under a lock on the list itself, since the
        // reply can be sent while the test polls.
        idleUntil {
            shadowOf(app).broadcastIntents.let { synchronized(it) { it.any { it.action == "com.netflixgames.HEADLESS_LOGOUT_COMPLETE" && it.getStringExtra("requestId") == "r1" } } }
        }
        assertTrue(platform.isReady())
    }
}
