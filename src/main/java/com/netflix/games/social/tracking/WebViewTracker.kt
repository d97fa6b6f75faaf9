/*
 * Turns web-view lifecycle, alert, bridge and error callbacks into client-logging events and hands
 * each one to a single ClLogger. Three methods (initialization, presentation and opening a view)
 * build a session, log it and return it so the caller can later pass it to sessionEnded,
 * sessionCanceled or actionFailed. The other methods each log one discrete event. Most events
 * share the companion's loggingId, the gameplay session id from NetflixPlatformProvider,
 * sdkVersion and a fresh trackingInfo() snapshot taken at the moment of the call. Integer error
 * codes become a reason through errorReason and a registry name through errorDetails.
 */
package com.netflix.games.social.tracking

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.game.webview.AlertClosed
import com.netflix.cl.model.event.discrete.game.webview.AlertPresented
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageReceived
import com.netflix.cl.model.event.discrete.game.webview.BridgeMessageSent
import com.netflix.cl.model.event.discrete.game.webview.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.webview.InitializationRestart
import com.netflix.cl.model.event.discrete.game.webview.UnrecoverableError
import com.netflix.cl.model.event.discrete.game.webview.WebBridgeInit
import com.netflix.cl.model.event.session.Session
import com.netflix.cl.model.event.session.SessionCanceled
import com.netflix.cl.model.event.session.SessionEnded
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.game.webview.Initialization
import com.netflix.cl.model.event.session.action.game.webview.OpenView
import com.netflix.cl.model.event.session.game.webview.WebViewPresentation
import com.netflix.cl.model.game.AppStateType
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.webview.AlertActionType
import com.netflix.cl.model.game.webview.BridgeMessageDirection
import com.netflix.cl.model.game.webview.ErrorReason
import com.netflix.games.AppContextProvider
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.connectivity.NetworkStatus
import com.netflix.games.connectivity.NetworkStatusImpl
import com.netflix.games.social.network.ApiErrors
import com.netflix.games.social.ui.webview.AlertType
import com.netflix.games.social.ui.webview.BridgeInfo
import com.netflix.games.social.ui.webview.WebViewAlert
import com.netflix.games.social.ui.webview.WebViewScreen
import com.netflix.games.social.ui.webview.WebViewScreenType
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.TrackingInfoUtils
import org.json.JSONObject

/**
 * Each default is built when the tracker is constructed, so the default networkStatus needs
 * AppContextProvider to already hold a context at that point. Callers can inject their own logger
 * and network status instead.
 */
class WebViewTracker(
    private val logger: ClLogger = DefaultClLogger(),
    private val sdkVersion: String = "1.9.1",
    private val networkStatus: NetworkStatus = NetworkStatusImpl(AppContextProvider.getContext())
) : WebViewEvents {

    /**
     * The logged object is the one returned, so the caller must keep it to later log the session's
     * end, cancellation or failure.
     */
    override fun initializationSession(): Session {
        val session = Initialization(
            loggingId,
            AppView.webView,
            NetflixPlatformProvider.getGamePlaySessionId(),
            null,
            sdkVersion,
            null,
            trackingInfo()
        )
        logger.logSessionEvent(session)
        return session
    }

    override fun sessionCanceled(session: Session) {
        logger.logSessionEvent(SessionCanceled(session))
    }

    override fun actionFailed(session: Session) {
        logger.logSessionEvent(ActionFailed(session, null))
    }

    /**
     * Only the registry name of the code reaches the event. For example, a code missing from the
     * registry logs "UNKNOWN_ERROR", and the number itself is not passed.
     */
    override fun actionFailed(session: Session, code: Int) {
        logger.logSessionEvent(ActionFailed(session, errorDetails(code).errorString))
    }

    override fun webViewPresentation(): Session {
        val session = WebViewPresentation(
            loggingId,
            NetflixPlatformProvider.getGamePlaySessionId(),
            sdkVersion,
            AppView.webView,
            trackingInfo()
        )
        logger.logSessionEvent(session)
        return session
    }

    override fun sessionEnded(session: Session) {
        logger.logSessionEvent(SessionEnded(session))
    }

    override fun openView(screen: WebViewScreen?): Session {
        // A null screen, a null screenType or any type not listed below falls to AppView.webView.
        // The three player sheets all share the in-game player card view.
        val appView =
            when (screen?.screenType) {
                WebViewScreenType.BLOCKED_LIST -> AppView.gameSocialBlockedPlayersList
                WebViewScreenType.FRIENDS_LIST -> AppView.gameSocialFriendsList
                WebViewScreenType.ACTION_SHEET -> AppView.gameSocialInGamePlayerCard
                WebViewScreenType.BLOCK_PLAYER_SHEET -> AppView.gameSocialInGamePlayerCard
                WebViewScreenType.REPORT_PLAYER_SHEET -> AppView.gameSocialInGamePlayerCard
                WebViewScreenType.PRIVACY_SETTINGS -> AppView.privacySettings
                else -> AppView.webView
            }

        // The generic webView view is passed alongside the mapped appView, and the screen object
        // itself is passed as well.
        val session = OpenView(
            loggingId,
            AppView.webView,
            null,
            appView,
            NetflixPlatformProvider.getGamePlaySessionId(),
            screen,
            sdkVersion,
            trackingInfo()
        )
        logger.logSessionEvent(session)
        return session
    }

    /**
     * Differs from onErrorWithDetails only in passing null where that method passes its details.
     */
    override fun onError(code: Int) {
        logger.logEvent(
            ErrorOccurred(
                null,
                errorReason(code),
                ErrorType.socialApi,
                null,
                null,
                errorDetails(code),
                loggingId,
                sdkVersion,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
                trackingInfo()
            )
        )
    }

    override fun onErrorWithDetails(code: Int, details: Any?) {
        logger.logEvent(
            ErrorOccurred(
                null,
                errorReason(code),
                ErrorType.socialApi,
                details,
                null,
                errorDetails(code),
                loggingId,
                sdkVersion,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
                trackingInfo()
            )
        )
    }

    /**
     * A null alertId is logged as -1. The alert's JSON text is parsed again into a JSONObject, so
     * toJsonString must return valid JSON or the JSONObject constructor throws.
     */
    override fun alertPresented(alert: WebViewAlert) {
        logger.logEvent(
            AlertPresented(
                loggingId,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                sdkVersion,
                alert.alertId?.toLong() ?: -1L,
                JSONObject(alert.toJsonString()),
                AppView.webView,
                false,
                trackingInfo()
            )
        )
    }

    /**
     * With only an id available, the id fills both id slots and the payload is an empty
     * JSONObject. The WebViewAlert overload passes null in the first slot instead.
     */
    override fun alertPresented(alertId: Long) {
        logger.logEvent(
            AlertPresented(
                loggingId,
                alertId,
                NetflixPlatformProvider.getGamePlaySessionId(),
                sdkVersion,
                alertId,
                JSONObject(),
                AppView.webView,
                false,
                trackingInfo()
            )
        )
    }

    override fun alertClosed(
        alert: WebViewAlert,
        type: AlertType
    ) {
        logger.logEvent(
            AlertClosed(
                loggingId,
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                when (type) {
                    AlertType.CANCEL -> AlertActionType.cancel
                    AlertType.CONFIRM -> AlertActionType.confirm
                },
                sdkVersion,
                alert.alertId?.toLong() ?: -1L,
                JSONObject(alert.toJsonString()),
                AppView.webView,
                null,
                CommandValue.WebViewAlertCloseCommand,
                trackingInfo()
            )
        )
    }

    /**
     * Capabilities are logged as their toString forms. Unlike most events here, no trackingInfo()
     * snapshot is attached.
     */
    override fun webBridgeInit(info: BridgeInfo) {
        logger.logEvent(
            WebBridgeInit(
                info.capabilities().map { it.toString() }.toTypedArray(),
                loggingId,
                sdkVersion,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    override fun bridgeMessageReceived(message: String) {
        logger.logEvent(
            BridgeMessageReceived(
                message,
                null,
                BridgeMessageDirection.webToNative,
                loggingId,
                sdkVersion,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
                trackingInfo()
            )
        )
    }

    override fun bridgeMessageSent(
        message: String,
        screen: WebViewScreen?
    ) {
        logger.logEvent(
            BridgeMessageSent(
                message,
                screen,
                BridgeMessageDirection.nativeToWeb,
                loggingId,
                sdkVersion,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
                trackingInfo()
            )
        )
    }

    /**
     * Takes the same fields as onError but logs them as UnrecoverableError instead of
     * ErrorOccurred.
     */
    override fun onSocialApiError(code: Int) {
        logger.logEvent(
            UnrecoverableError(
                null,
                errorReason(code),
                ErrorType.socialApi,
                null,
                null,
                errorDetails(code),
                loggingId,
                sdkVersion,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
                trackingInfo()
            )
        )
    }

    /**
     * Attaches the merged data from restartDetails instead of plain trackingInfo(), so the restart
     * reason travels with the device state.
     */
    override fun initializationRestart(reason: RestartReason?) {
        logger.logEvent(
            InitializationRestart(
                loggingId,
                sdkVersion,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null,
                restartDetails(reason)
            )
        )
    }

    /**
     * Builds the snapshot anew for every event rather than caching it, so each event records app
     * and network state as of its own call.
     */
    private fun trackingInfo(): TrackingInfo? {
        // Any null link in the platform chain counts as backgrounded, as does false. Only an
        // explicit true gives foregrounded.
        val appState =
            if (NetflixPlatformProvider.getNetflixPlatformProperty()
                    ?.getPlatformServices()
                    ?.getAppLifecycle()
                    ?.isInForeground() == true
            ) {
                AppStateType.foregrounded
            } else {
                AppStateType.backgrounded
            }

        val data = JSONObject()
        data.put("appState", appState)
        // Each network flag is read from networkStatus during this call, not stored in the
        // tracker.
        data.put("networkAvailable", networkStatus.available)
        data.put("networkConstrained", networkStatus.constrained)
        data.put("networkCellular", networkStatus.cellular)
        return TrackingInfoUtils.toTrackingInfo(data)
    }

    // Merges the common tracking info with the restart reason fields.
    private fun restartDetails(reason: RestartReason?): TrackingInfo? {
        // Parses the text of the common TrackingInfo back into a JSONObject, which relies on its
        // toString giving JSON text. A null snapshot starts from an empty object.
        val ob = trackingInfo()?.let { JSONObject(it.toString()) } ?: JSONObject()
        // For NAVIGATED_HOME this yields restartReasonCode 4 and restartReasonName
        // "NAVIGATED_HOME". A null reason yields null here and adds no keys.
        val reasonTrackingData =
            reason?.let {
                TrackingInfoUtils.toTrackingInfo(
                    JSONObject().apply {
                        put("restartReasonCode", reason.ordinal)
                        put("restartReasonName", reason.name)
                    }
                )
            }
        val reasonOb = reasonTrackingData?.let { JSONObject(it.toString()) } ?: JSONObject()
        // Reason keys are written over the common ones, so if the two ever shared a key name, the
        // reason's value would win.
        reasonOb.keys().forEach {
            ob.put(it, reasonOb.get(it))
        }
        return TrackingInfoUtils.toTrackingInfo(ob)
    }

    /**
     * Codes outside the listed ones, such as 8006 or 9999, fall to invalidState. Every caller in
     * this class passes a non-null Int, though the parameter accepts null, which also gives
     * invalidState.
     */
    private fun errorReason(code: Int?): ErrorReason {
        return when (code) {
            8001 -> ErrorReason.unrecoverableError
            8000 -> ErrorReason.initializationError
            8002 -> ErrorReason.failedToLoad
            8003 -> ErrorReason.didNotReceiveURLLoaded
            8004 -> ErrorReason.missingAutoLoginToken
            8005 -> ErrorReason.didNotReceiveWebBridgeReady
            8007 -> ErrorReason.timedOut
            else -> ErrorReason.invalidState
        }
    }

    private fun errorDetails(code: Int): ErrorDetails {
        // A code missing from the registry map gets "UNKNOWN_ERROR". The numeric code is always
        // kept as its decimal string, so 8007 becomes "8007".
        val errorString = ApiErrors.Code.Registry.namesByCode()[code] ?: "UNKNOWN_ERROR"
        return ErrorDetails(
            errorString,
            code.toString(),
            true,
            null,
            null
        )
    }

    companion object {
        /**
         * This id is shared by every tracker instance. It stays null, and events carry null, until
         * setLoggingId is called. A later call changes the id for all subsequent events from any
         * instance.
         */
        private var loggingId: Long? = null

        fun setLoggingId(id: Long?) {
            loggingId = id
        }
    }

    /**
     * Ordinals are logged as restartReasonCode, so reordering or inserting constants changes the
     * codes sent for existing reasons.
     */
    enum class RestartReason {
        BRIDGE_INITIALIZATION_ERROR,
        BRIDGE_UNRECOVERABLE_ERROR,
        DIALOG_ERROR_BRIDGE,
        DIALOG_ERROR_INIT,
        NAVIGATED_HOME,
        ON_START_BRIDGE_IN_ERROR_STATE,
        PROFILE_CHANGE
    }
}
