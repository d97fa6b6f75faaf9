/*
 * Starts the platform through NetflixPlatformProvider with a stored config whose QoE sampling
 * turns each feature fully on or off, then checks the logger sink. The checks are that a screen's
 * navigation level ends on render, that its metrics are logged on stop, and that a GraphQL call's
 * QoE record is logged. reset runs both before and after each test: it resets process state and
 * clears QoeProvider.Holder's static instance, so a later start builds a new provider. Each check
 * reads only the records appended after a saved index.
 */
package com.netflix.nfgsdk.internal.qoe

import android.os.Bundle
import android.os.Looper
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.ConfigRefreshReason
import com.netflix.mediaclient.service.config.ConfigStore
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.qoe.api.QoeProvider
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import com.netflix.nfgsdk.internal.qoe.api.navigation.getMetric
import host.server.GameServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * QoE as the platform starts it with the stored config's sampling (each feature at 100 % or 0 %): an SDK
 * screen's navigation level ends when it has rendered, its metrics are logged when it stops, and a
 * GraphQL call's QoE is logged when it ends.
 */
@RunWith(RobolectricTestRunner::class)
class QoeThroughPlatformTest {
    /**
     * A minimal SdkBaseActivity; its uiScreen, nmLanding, is the view name the log checks match
     * on.
     */
    class SdkScreen : SdkBaseActivity() {
        override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.Unknown
        override val netflixActivityResult = NetflixActivityResult.EndUiFlow
        override val uiScreen = AppView.nmLanding

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that it applies when the base class builds
            // the screen.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Starts when JUnit constructs the class, which it does once for each test.
     */
    private val server = GameServer.startAsEndpoint()

    @Before
    @After
    fun reset() {
        host.FreshProcess.reset()
        // Reflection writes null into the static instance, so QoeProvider.getCurrent() stays null
        // until the platform creates a new one.
        QoeProvider.Holder::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(GameServer.ENDPOINT_SETTING)
    }

    /**
     * Polls with a 10-second deadline; check throws IllegalStateException("timed out") once it
     * passes.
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
     * Records are compared by position, so dropping the first start entries leaves only the ones
     * logged since.
     */
    private fun recordsSince(start: Int): List<JSONObject> = Logger.sink.records().drop(start)

    /**
     * Keeps records that have an event whose payload's "qoe" field equals kind, and returns those
     * payloads.
     */
    private fun qoe(start: Int, kind: String): List<JSONObject> = recordsSince(start).filter { it.has("event") }
        .map { it.getJSONObject("event") }.filter { it.optJSONObject("payload")?.optString("qoe") == kind }
        .map { it.getJSONObject("payload") }

    @Test
    fun screensAndGraphQlCallsAreMeasuredAsSampled() {
        // The config a run stored is the one QoE samples by at the next start.
        ConfigStore(RuntimeEnvironment.getApplication()).storeConfig(
            ConfigStore.DEFAULT_CONFIG.copy(appQoeConfig = NgpSdkConfigQuery.AppQoeConfig(100, 0, 0, 100, 0, 100))
        )
        val platform = NetflixPlatformProvider.init(RuntimeEnvironment.getApplication())
        platform.start()
        idleUntil { QoeProvider.getCurrent() != null }
        val qoe = QoeProvider.getCurrent()!!
        assertNotNull(qoe.navigation)
        assertNotNull(qoe.dataCollector)

        val start = Logger.sink.records().size
        val screen = Robolectric.buildActivity(SdkScreen::class.java).setup()
        // Exactly one sessionStarted record for nmLanding must appear; its id is the level that
        // the sessionEnded record's sessionId must match.
        val level = recordsSince(start).single { it.getString("kind") == "sessionStarted" &&
            it.getJSONObject("event").optString("view") == "nmLanding" }.getJSONObject("event").getLong("id")
        // Reporting a successful render ends the screen's navigation level.
        getMetric.getMetric(screen.get(), RenderCompletionReason.Success)
        assertTrue(recordsSince(start).any { it.getString("kind") == "sessionEnded" &&
            it.getJSONObject("event").getLong("sessionId") == level })

        // Stopping the screen logs exactly one metrics payload, which includes heap usage and
        // leaves out CPU time.
        screen.pause().stop()
        val metrics = qoe(start, "metrics").single()
        assertEquals("nmLanding", metrics.getString("view"))
        assertTrue(metrics.has("heapUsedKb"))
        assertFalse(metrics.has("cpuTimeMs"))

        val beforeRefresh = Logger.sink.records().size
        // The refresh itself makes a GraphQL call, so its QoE record appears after the index taken
        // just before.
        runBlocking { platform.agentRegistry.getAgent(SdkConfigAgent::class.java)!!.refresh(ConfigRefreshReason.Foreground) }
        val call = qoe(beforeRefresh, "graphql").first { it.getString("operation") == "NgpSdkConfig" }
        assertEquals("HTTP 200", call.getString("state"))
    }
}
