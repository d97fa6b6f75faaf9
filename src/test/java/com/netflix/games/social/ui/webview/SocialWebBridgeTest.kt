/*
 * Checks the JavaScript interface that the social page calls, and the scripts the app sends back.
 * page() registers a SocialWebBridge under "nfandroid" with one bridge listener and a "first"
 * ready listener. It then reads the same object back from the Robolectric shadow, so calling it
 * stands in for calls from the page. Listener callbacks are recorded in `heard`. Some are
 * delivered only when the main looper is idled, so the recorded order shows which calls are posted
 * and which are immediate. Every page call is also logged to Logger.sink as a "webToNative" event,
 * which the first test compares.
 */
package com.netflix.games.social.ui.webview

import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.netflix.cl.Logger
import com.netflix.mediaclient.service.NetflixPlatformProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The social page talks to the app through the `nfandroid` interface ([SocialWebBridge]) and the
 * app answers with the scripts [CompositeMetricsCollector] builds.
 */
@RunWith(RobolectricTestRunner::class)
class SocialWebBridgeTest {
    /**
     * Listener callbacks in the order they ran, such as "first bridgeReady" or "close".
     */
    private val heard = mutableListOf<String>()
    private val webView = WebView(ApplicationProvider.getApplicationContext())

    /**
     * The platform provider is initialised before any bridge call. The logged events carry its
     * gameplay session id.
     */
    init {
        NetflixPlatformProvider.init(ApplicationProvider.getApplicationContext())
    }

    /**
     * Keeps only logged events whose direction is "webToNative", which are the records of calls
     * from the page.
     */
    private fun received(): List<JSONObject> =
        Logger.sink.records().mapNotNull { it.optJSONObject("event") }.filter { it.has("direction") && it.optString("direction") == "webToNative" }

    private val bridgeListener = object : BridgeListener {
        override fun onViewReady() { heard.add("viewReady") }
        override fun onClose() { heard.add("close") }
        override fun onGoToGame() { heard.add("goToGame") }
        override fun onInitializationError() { heard.add("initializationError") }
        override fun onAlert(alert: WebViewAlert) {
            heard.add("alert ${alert.alertId} ${alert.contentTitle} ${alert.secondaryButtonType} ${alert.toJsonString()}")
        }
    }

    private fun readyListener(name: String) = object : ReadyListener {
        override fun onBridgeReady() { heard.add("$name bridgeReady") }
        override fun onWebReady() { heard.add("$name webReady") }
        override fun onUnrecoverableError() { heard.add("$name unrecoverable") }
    }

    /** What the page reaches under the name the web view registers the bridge with. */
    private fun page(): SocialWebBridge {
        // Each call registers a new bridge with the shared listener and a new "first" ready
        // listener.
        webView.addJavascriptInterface(SocialWebBridge().apply {
            addBridgeListener(bridgeListener)
            addReadyListener(readyListener("first"))
        }, "nfandroid")
        // The test calls the exact object the web view holds under "nfandroid", the same one page
        // scripts would reach.
        return shadowOf(webView).getJavascriptInterface("nfandroid") as SocialWebBridge
    }

    @Test
    fun pageCallsReachTheListenersAndLateReadyListenersAreToldAtOnce() {
        // Records are counted first so that only the records this test produces are compared
        // below.
        val start = received().size
        val bridge = page()
        bridge.webBridgeReady()
        bridge.viewReady()
        bridge.goToGame()
        // goToGame is recorded before the earlier bridgeReady and viewReady. Those two are posted
        // to the main looper and run only on this idle.
        shadowOf(Looper.getMainLooper()).idle()
        // bridgeReady has already happened, so the late listener is told at once, just after the
        // posted viewReady.
        bridge.addReadyListener(readyListener("late"))
        bridge.webReady()
        bridge.unrecoverableError()
        bridge.initializationError()
        bridge.closeWebView()
        shadowOf(Looper.getMainLooper()).idle()
        // After removal, viewReady reaches no listener. It still appears in the log as the last
        // record.
        bridge.removeBridgeListener(bridgeListener)
        bridge.viewReady()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            listOf(
                "goToGame", "first bridgeReady", "viewReady", "late bridgeReady",
                "first webReady", "late webReady", "first unrecoverable", "late unrecoverable",
                "initializationError", "close",
            ),
            heard,
        )
        // Each call is logged as a message from the page, with the app's state at that time.
        val logged = received().drop(start)
        assertEquals(
            listOf("webBridgeReady", "viewReady", "goToGame", "webReady", "unrecoverableError", "initializationError", "closeWebView", "viewReady"),
            logged.map { it.getString("message") },
        )
        // The first logged call carries the session id that the platform provider held at that
        // moment.
        assertEquals(NetflixPlatformProvider.getGamePlaySessionId(), logged.first().getString("gamePlaySessionId"))
    }

    @Test
    fun alertsKeepThePagesJsonAndMalformedOnesReachNoListener() {
        val bridge = page()
        // Alert JSON with id 7. The listener receives the parsed fields, and toJsonString() gives
        // back the page's exact text.
        val json = """{"alertId":7,"contentTitle":"Block?","primaryButtonType":"CONFIRM","secondaryButtonType":"CANCEL"}"""
        bridge.showAlert(json)
        // Malformed JSON adds nothing to `heard` and throws nothing out of showAlert.
        bridge.showAlert("{not json")
        assertEquals(listOf("alert 7 Block? CANCEL $json"), heard)
    }

    @Test
    fun scriptsCarryTheViewAndPlayerToThePage() {
        // The script calls window.webBridge.social.openView with a JSON argument naming the view
        // and the player.
        val sheet = CompositeMetricsCollector.reportPlayerActionSheet("P2")
        assertEquals("openView", sheet.command)
        webView.evaluateJavascript(sheet.script, null)
        val arg = shadowOf(webView).lastEvaluatedJavascript
            .removePrefix("window.webBridge.social.openView(").removeSuffix(")")
        assertEquals("REPORT_PLAYER_SHEET", JSONObject(arg).getString("view"))
        assertEquals("P2", JSONObject(arg).getJSONObject("params").getString("playerId"))
        // The friends list opens a view that has no params object.
        assertNull(CompositeMetricsCollector.friendsList().openViewParams!!.params)
        // The alert type is passed as a quoted string and the optional second argument as null.
        assertEquals(
            "window.webBridge.social.onAlertClose(\"CANCEL\", null)",
            CompositeMetricsCollector.alertClose(AlertType.CANCEL, null).script,
        )
        // A null session id is sent as an empty string, not as null.
        assertEquals(
            "window.webBridge.social.onGameplaySessionIdChange(\"\")",
            CompositeMetricsCollector.gameplaySessionIdChange(null).script,
        )
    }
}
