/*
 * Adapts the bridge's callbacks and page scripts to the names SingletonWebView uses. The aliases
 * give existing types those names, and WebViewEvent is what the screen collects. BridgeCallback
 * and ClientCallback turn the bridge's ReadyListener and BridgeListener calls into the web view's
 * own methods through default members, so an implementer writes only the abstract ones. WebBridge
 * attaches and removes those callbacks, and NoOpWebBridge does nothing in its place. JsCommands
 * builds each script string the web view evaluates, and the closing functions pick retry delays
 * and timeouts.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.WebViewConfig
import com.netflix.games.social.ui.error.ErrorSource
import org.json.JSONObject

// The pieces SingletonWebView is written against, under the names it uses (written from its calls).

/** SingletonWebView's name for the bridge's status. */
typealias BridgeState = BridgeStatus

/** The bridge object the page reaches as `nfandroid`. */
typealias BridgeInterface = SocialWebBridge

/** The web view activity's view model takes the web view as its repository. */
typealias WebViewRepo = SocialWebView

/** What the web view tells its screen: the page's bridge and page are ready, an error, an alert, the page closed. */
sealed class WebViewEvent {
    object Idle : WebViewEvent()

    object Ready : WebViewEvent()

    object Cleanup : WebViewEvent()

    data class Error(val code: Int, val source: ErrorSource) : WebViewEvent()

    data class Alert(val alert: WebViewAlert) : WebViewEvent()
}

/** The bridge's readiness, as the web view follows it (the bridge's [ReadyListener] calls). */
interface BridgeCallback : ReadyListener {
    fun onWebBridgeReady()

    override fun onWebReady()

    fun onWebClientUnrecoverableError()

    /**
     * Only the web view's names are abstract: a bridge-ready call reaches onWebBridgeReady and an
     * unrecoverable error reaches onWebClientUnrecoverableError, while onWebReady keeps the
     * listener's own name.
     */
    override fun onBridgeReady() = onWebBridgeReady()

    override fun onUnrecoverableError() = onWebClientUnrecoverableError()
}

/**
 * The page's calls for the screen: ready for its data, ready, a failed start, an alert, closing
 * (the page closes the web view or goes back to the game). Fed by the bridge's [ReadyListener] and
 * [BridgeListener] calls; an unrecoverable error is the [BridgeCallback]'s.
 */
interface ClientCallback : ReadyListener, BridgeListener {
    fun onWebBridgeReady()

    override fun onWebReady()

    fun onWebClientUnrecoverableError()

    fun onCleanup()

    override fun onBridgeReady() = onWebBridgeReady()

    override fun onUnrecoverableError() = Unit

    /**
     * Page readiness can arrive as ReadyListener.onWebReady or as BridgeListener.onViewReady, and
     * both end in the one onWebReady.
     */
    override fun onViewReady() = onWebReady()

    /**
     * Closing the page and going back to the game both end in onCleanup, so an implementer cannot
     * tell the two apart.
     */
    override fun onClose() = onCleanup()

    override fun onGoToGame() = onCleanup()

    /**
     * A failed page start reported through BridgeListener counts as unrecoverable for the screen.
     */
    override fun onInitializationError() = onWebClientUnrecoverableError()
}

/** The object the web view installs as the page's `nfandroid` interface. */
interface WebBridge {
    fun attach(callback: BridgeCallback)

    fun attachClient(callback: ClientCallback)

    fun removeBridgeCallback(callback: BridgeCallback)

    fun removeClientCallback(callback: ClientCallback)
}

/** Installed in place of a dropped bridge: the page's calls reach nothing. */
class NoOpWebBridge : WebBridge {
    override fun attach(callback: BridgeCallback) = Unit

    override fun attachClient(callback: ClientCallback) = Unit

    override fun removeBridgeCallback(callback: BridgeCallback) = Unit

    override fun removeClientCallback(callback: ClientCallback) = Unit
}

/** The gameplay session the page is told of. */
data class GameplayInfo(val gameplaySessionId: String?)

/**
 * The scripts the web view runs in the page. [type] is the view a command opens (tracked as the
 * command's session), null for the others. The page's own messages come from
 * [CompositeMetricsCollector]; the rest call `window.webBridge.social` functions of their name.
 */
object JsCommands {
    /**
     * name identifies the command. type is non-null only for view-opening commands. script is the
     * whole JavaScript expression evaluated in the page.
     */
    class Command(val name: String, val type: WebViewScreen?, val script: String)

    /**
     * argument is pasted verbatim between the parentheses, so callers must pass a ready JavaScript
     * literal; with the default, refresh gives window.webBridge.social.refresh().
     */
    private fun social(name: String, argument: String = ""): Command =
        Command(name, null, "window.webBridge.social.$name($argument)")

    private fun of(message: CompositeMetricsCollector.BridgeMessage): Command =
        Command(message.command, message.openViewParams, message.script)

    fun openScreen(screen: String): Command {
        /**
         * Throws if screen is not JSON or has no view. valueOf accepts only the enum's own
         * constant names, so companion aliases such as BLOCKED_PLAYERS are rejected.
         * {"view":"FRIENDS_LIST"} yields
         * window.webBridge.social.openView({"view":"FRIENDS_LIST"}).
         */
        val json = JSONObject(screen)
        val view = OpenViewParams(SocialViewType.valueOf(json.getString("view")), json.optJSONObject("params"))
        return Command("openView", view, "window.webBridge.social.openView($view)")
    }

    /**
     * quote wraps the text in double quotes and escapes it as a string literal, so /friends gives
     * openPath("/friends").
     */
    fun openPath(path: String) = social("openPath", JSONObject.quote(path))

    fun openUrl(url: String) = social("openUrl", JSONObject.quote(url))

    fun data(json: JSONObject) = of(CompositeMetricsCollector.nrtsEvent(json))

    fun refresh() = social("refresh")

    fun show() = social("show")

    fun hide() = social("hide")

    fun goBack() = of(CompositeMetricsCollector.goBack())

    fun alertResponse(type: AlertType, alertId: Int?) = of(CompositeMetricsCollector.alertClose(type, alertId))

    /**
     * Only the session id in info reaches the page.
     */
    fun sessionInfo(info: GameplayInfo) = gameplaySessionId(info.gameplaySessionId)

    fun init(params: InitParams) = of(CompositeMetricsCollector.initWebBridge(params))

    fun gameplaySessionId(sessionId: String?) = of(CompositeMetricsCollector.gameplaySessionIdChange(sessionId))
}

/** How long the web view waits before setting the page up again, per try: a network error waits longer. */
internal fun retryDelayMillis(reason: ErrorSource): Long = if (reason == ErrorSource.NETWORK) 3_000L else 1_000L

/** The web view's names for [WebViewConfig]'s timeouts: a background setup, an opened view's setup, an opened view. */
internal fun WebViewConfig.setupTimeoutSeconds(): Int = backgroundSetupTimeoutSeconds

internal fun WebViewConfig.alternateSetupTimeoutSeconds(): Int = openViewSetupTimeoutSeconds

internal fun WebViewConfig.loadingTimeoutSeconds(): Int = openViewTimeoutSeconds
