/*
 * Checks the telemetry API that NetflixGames exposes once NetflixPlatformProvider.init has run.
 * Each logged gameplay event shows up in Logger.sink as a CL event whose type array names it, with
 * the event's fields and the provider's gamePlaySessionId. shouldEnablePlayerAttribution, by
 * contrast, throws UnsupportedOperationException and logs nothing. FreshProcess.reset runs before
 * and after each test, so the platform and its session id are fresh every time.
 */
package com.netflix.games.performance.telemetry

import com.netflix.cl.Logger
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.NetflixPlatformProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The game's telemetry API: gameplay events become their CL events. The attribution check reads a
 * value through a hidden method, which the decoder stand-in does not give: the call fails before
 * it logs anything.
 */
@RunWith(RobolectricTestRunner::class)
class TelemetryApiTest {
    @Before
    @After
    fun resetPlatform() {
        host.FreshProcess.reset()
    }

    /**
     * Matching the quoted name against the serialized type array requires a whole element, so a
     * name that merely starts with the wanted type does not match.
     */
    private fun events(type: String): List<JSONObject> = Logger.sink.records().filter { it.has("event") }
        .map { it.getJSONObject("event") }.filter { it.optJSONArray("type")?.toString()?.contains("\"$type\"") == true }

    @Test
    fun gameplayEventsAreLoggedAndTheAttributionCheckStopsAtItsHiddenValue() {
        NetflixPlatformProvider.init(RuntimeEnvironment.getApplication())
        val telemetry = NetflixGames.instance.telemetryApi

        telemetry.logInGameEvent(FirstTimeUserExperienceStepComplete(1.0, "tutorial"))
        telemetry.logInGameEvent(ProgressCheckpointComplete(3.0, "castle", "level", "boss beaten"))
        // last() picks this test's event, since the shared sink may hold earlier records.
        assertEquals("tutorial", events("game.inGame.FTUEStepComplete").last().getString("stepName"))
        val checkpoint = events("game.inGame.ProgressCheckpointComplete").last()
        assertEquals("castle", checkpoint.getString("checkpointName"))
        assertEquals("boss beaten", checkpoint.getString("checkpointDesc"))
        assertEquals(NetflixPlatformProvider.gamePlaySessionId, checkpoint.getString("gamePlaySessionId"))

        // Counting attribution events before and after the call shows the failing call logged
        // none.
        val checks = events("game.ShouldEnablePlayerAttribution").size
        assertThrows(UnsupportedOperationException::class.java) { telemetry.shouldEnablePlayerAttribution() }
        assertEquals(checks, events("game.ShouldEnablePlayerAttribution").size)
    }
}
