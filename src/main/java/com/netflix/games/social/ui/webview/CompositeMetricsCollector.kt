package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import org.json.JSONObject

/**
 * This object builds the JavaScript snippets that are evaluated in the social WebView to drive the web bridge.
 *
 * `BridgeMessage` is a data class that includes a script, a command, and corresponding openViewParams.
 */
object CompositeMetricsCollector : LogTag("nf_WebBridgeHelper") {
  /**
   * command names the bridge function the script calls; openViewParams is set only for openView
   * messages.
   */
  data class BridgeMessage(
    val script: String,
    val command: String,
    val openViewParams: OpenViewParams? = null
  )

  /**
   * This method generates a script to open the block player action sheet.
   */
  fun blockPlayerActionSheet(playerId: String): BridgeMessage {
    /**
     * The player id travels inside the view params under "playerId", not as a separate script
     * argument.
     */
    val openViewParams = OpenViewParams(
      SocialViewType.BLOCK_PLAYER_SHEET,
      com.netflix.android.org.json.JSONObject().apply {
        put("playerId", playerId)
      }
    )
    /**
     * openViewParams is both interpolated into the script through its string form and returned as
     * data, so both carry the same view type and player id.
     */
    return BridgeMessage(
      script = "window.webBridge.social.openView($openViewParams)",
      command = "openView",
      openViewParams
    ).also { Log.d(logTag, "getOpenBlockPlayerActionSheetScript: ${it.script}") }
  }

  /**
   * This method generates a script to open the list of blocked players.
   */
  fun blockedPlayers(): BridgeMessage {
    val openViewParams = OpenViewParams(SocialViewType.BLOCKED_LIST)
    return BridgeMessage(
      script = "window.webBridge.social.openView($openViewParams)",
      command = "openView",
      openViewParams = openViewParams
    ).also { Log.d(logTag, "getOpenBlockedPlayersScript: ${it.script}") }
  }

  /**
   * This method generates a script to open the privacy settings.
   */
  fun privacySettings(): BridgeMessage {
    val openViewParams = OpenViewParams(SocialViewType.PRIVACY_SETTINGS)
    return BridgeMessage(
      script = "window.webBridge.social.openView($openViewParams)",
      command = "openView",
      openViewParams = openViewParams
    ).also { Log.d(logTag, "getOpenPrivacySettingsScript: ${it.script}") }
  }

  /**
   * This method generates a script to open the report player action sheet.
   */
  fun reportPlayerActionSheet(playerId: String): BridgeMessage {
    val openViewParams = OpenViewParams(
      SocialViewType.REPORT_PLAYER_SHEET,
      com.netflix.android.org.json.JSONObject().apply {
        put("playerId", playerId)
      }
    )
    return BridgeMessage(
      script = "window.webBridge.social.openView($openViewParams)",
      command = "openView",
      openViewParams
    ).also { Log.d(logTag, "getOpenReportPlayerActionSheetScript: ${it.script}") }
  }

  /**
   * This method generates a script to open the friends list.
   */
  fun friendsList(): BridgeMessage {
    val openViewParams = OpenViewParams(SocialViewType.FRIENDS_LIST)
    return BridgeMessage(
      script = "window.webBridge.social.openView($openViewParams)",
      command = "openView",
      openViewParams = openViewParams
    ).also { Log.d(logTag, "getOpenFriendsListScript: ${it.script}") }
  }

  /**
   * This method generates a script to open a social action sheet.
   */
  fun socialActionSheet(playerId: String): BridgeMessage {
    val openViewParams = OpenViewParams(
      SocialViewType.ACTION_SHEET,
      com.netflix.android.org.json.JSONObject().apply {
        put("playerId", playerId)
      }
    )
    return BridgeMessage(
      script = "window.webBridge.social.openView($openViewParams)",
      command = "openView",
      openViewParams
    ).also { Log.d(logTag, "getOpenSocialActionSheetScript: ${it.script}") }
  }

  /**
   * This method generates a script to handle a gameplaySessionId change.
   */
  fun gameplaySessionIdChange(gameplaySessionId: String?): BridgeMessage =
    BridgeMessage(
      script = "window.webBridge.social.onGameplaySessionIdChange(${com.netflix.android.org.json.JSONObject.quote(gameplaySessionId ?: "")})",
      command = "onGameplaySessionIdChange"
    ).also { Log.d(logTag, "getGameplaySessionIdChangeScript: ${it.script}") }

  /**
   * This method creates a new `BridgeMessage` for handling an NRTS event.
   */
  fun nrtsEvent(event: JSONObject): BridgeMessage =
    BridgeMessage(
      script = "window.webBridge.social.onNRTSEvent($event)",
      command = "onNRTSEvent"
    ).also { Log.d(logTag, "getOnNRTSEventScript: ${it.script}") }

  /**
   * This method creates a new `BridgeMessage` for handling an alert close event.
   */
  fun alertClose(alertType: AlertType, result: Number?): BridgeMessage =
    BridgeMessage(
      script = "window.webBridge.social.onAlertClose(${com.netflix.android.org.json.JSONObject.quote(alertType.name)}, $result)",
      command = "onAlertClose"
    ).also { Log.d(logTag, "getOnAlertCloseScript: ${it.script}") }

  /**
   * This method creates a new `BridgeMessage` for initializing the web bridge.
   */
  fun initWebBridge(initFuelJson: InitParams): BridgeMessage {
    // The string form of initFuelJson becomes the init argument verbatim, so it must render as a
    // valid JavaScript expression.
    return BridgeMessage(
      script = "window.webBridge.init($initFuelJson)",
      command = "init"
    ).also { Log.d(logTag, "getInitWebBridgeScript: ${it.script}") }
  }

  /**
   * This method creates a new `BridgeMessage` to trigger the `window.webBridge.social.goBack()` method.
   */
  fun goBack(): BridgeMessage = BridgeMessage(
    script = "window.webBridge.social.goBack()",
    command = "goBack"
  ).also { Log.d(logTag, "getGoBackScript: ${it.script}") }
}
