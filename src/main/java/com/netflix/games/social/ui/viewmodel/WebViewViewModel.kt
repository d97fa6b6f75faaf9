/*
 * Turns the web view's page events and bridge states into the activity's WebViewEvents through one
 * unlimited channel. Page events become screen events, and Ready or an error stops the loading
 * timer. Bridge states drive setup: init on READY_FOR_INIT, and opening the pending view on READY.
 * setView stores the view to open and starts the timer, so the view opens whether setView comes
 * before or after the bridge is ready.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.games.social.ui.error.ErrorSource
import com.netflix.games.social.ui.webview.BridgeState
import com.netflix.games.social.ui.webview.CompositeMetricsCollector
import com.netflix.games.social.ui.webview.InitParams
import com.netflix.games.social.ui.webview.SocialViewType
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.WebViewRepo
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.netflix.games.social.ui.webview.WebViewEvent as PageEvent

/** The web view activity's error kinds: the page's bridge, the page's setup, the network. */
typealias ErrorType = ErrorSource

/** What the web view activity shows: the page loading or ready, an alert, an error, closing. */
sealed class WebViewEvent {
    /**
     * Sent by setView as each view starts loading.
     */
    object Loading : WebViewEvent()

    object Loaded : WebViewEvent()

    object Ready : WebViewEvent()

    object Finish : WebViewEvent()

    /**
     * Sent when the loading timer runs out before Ready or an error.
     */
    object RenderFailed : WebViewEvent()

    object CloseAll : WebViewEvent()

    object NavigatedHome : WebViewEvent()

    data class ShowAlert(val alert: WebViewAlert) : WebViewEvent()

    data class Error(val errorCode: Int, val errorType: ErrorType) : WebViewEvent()
}

/**
 * The social web view activity's view model over the process's web view: it gives the page its
 * init once its bridge asks for it, opens the view the activity was started for once the page is
 * ready, and turns the page's events into the screen's. A view that is not ready within the web
 * view's loading timeout has failed to render.
 */
class WebViewViewModel(private val webView: WebViewRepo) : ViewModel() {
    /**
     * UNLIMITED, so trySend in setView never fails for lack of room. Events sent before the
     * activity collects wait in the channel, and each one goes to one collector.
     */
    private val uiEvents = Channel<WebViewEvent>(Channel.UNLIMITED)
    val events: Flow<WebViewEvent> = uiEvents.receiveAsFlow()

    /**
     * Held until the bridge is READY and cleared when opened, so each setView opens at most once.
     */
    private var pendingView: String? = null
    private var loadingTimer: Job? = null

    init {
        viewModelScope.launch {
            webView.eventFlow().collect { event ->
                when (event) {
                    PageEvent.Idle -> Unit
                    PageEvent.Ready -> {
                        // Ready cancels the timer so that RenderFailed does not follow it.
                        loadingTimer?.cancel()
                        uiEvents.send(WebViewEvent.Ready)
                    }
                    is PageEvent.Error -> {
                        // An error cancels the timer too; alerts and cleanup leave it running.
                        loadingTimer?.cancel()
                        uiEvents.send(WebViewEvent.Error(event.code, event.source))
                    }
                    is PageEvent.Alert -> uiEvents.send(WebViewEvent.ShowAlert(event.alert))
                    PageEvent.Cleanup -> uiEvents.send(WebViewEvent.Finish)
                }
            }
        }
        viewModelScope.launch {
            webView.bridgeStateFlow().collect { state ->
                when (state) {
                    BridgeState.READY_FOR_INIT -> webView.initBridge(initParams())
                    BridgeState.READY -> openPendingView()
                    else -> Unit
                }
            }
        }
    }

    /** Opens [view] (for [playerId] where the view is a player's) once the page is ready. */
    fun setView(view: SocialViewType, playerId: String?) {
        // A null player id becomes an empty string, which the list and settings views ignore.
        pendingView = openViewArgument(view, playerId.orEmpty())
        uiEvents.trySend(WebViewEvent.Loading)
        // Restarting the timer gives each setView its full timeout.
        loadingTimer?.cancel()
        loadingTimer = viewModelScope.launch {
            delay(webView.loadingTimeoutMillis())
            uiEvents.send(WebViewEvent.RenderFailed)
        }
        // The collector reacted to READY before this view was pending, so a bridge that is already
        // READY opens the view here.
        if (webView.bridgeStateFlow().value == BridgeState.READY) openPendingView()
    }

    private fun openPendingView() {
        pendingView?.let {
            // Cleared before openScreen so that a later READY cannot open it again.
            pendingView = null
            webView.openScreen(it)
        }
    }

    /**
     * Sends {"gameplaySessionId": id}, with a JSON null when the platform has no session id.
     */
    private fun initParams() = InitParams(JSONObject().put("gameplaySessionId", NetflixPlatformProvider.getGamePlaySessionId() ?: JSONObject.NULL))

    /**
     * Each view type picks its open-view parameters, and the player's views take playerId. The
     * result is the string form of openViewParams.
     */
    private fun openViewArgument(view: SocialViewType, playerId: String): String =
        when (view) {
            SocialViewType.FRIENDS_LIST -> CompositeMetricsCollector.friendsList()
            SocialViewType.BLOCKED_LIST -> CompositeMetricsCollector.blockedPlayers()
            SocialViewType.PRIVACY_SETTINGS -> CompositeMetricsCollector.privacySettings()
            SocialViewType.ACTION_SHEET -> CompositeMetricsCollector.socialActionSheet(playerId)
            SocialViewType.BLOCK_PLAYER_SHEET -> CompositeMetricsCollector.blockPlayerActionSheet(playerId)
            SocialViewType.REPORT_PLAYER_SHEET -> CompositeMetricsCollector.reportPlayerActionSheet(playerId)
        }.openViewParams.toString()
}

/** The web view's view model under its factory's name. */
typealias MetricsViewModel = WebViewViewModel

internal typealias WebViewViewModelFactory = MetricsViewModelFactory
