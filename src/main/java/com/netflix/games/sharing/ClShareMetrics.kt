/*
 * Turns share-modal lifecycle points into logger events. logShareStart records the config's
 * message and URL under a share id. logShareEnd first sorts the outcome into a status code and a
 * message, then logs them. Both events carry the game-play session id and SDK type from
 * NetflixPlatformProvider and go to the injected logger.
 */
package com.netflix.games.sharing

import com.netflix.cl.model.event.discrete.game.mobile.ShowShareModalEnd
import com.netflix.cl.model.event.discrete.game.mobile.ShowShareModalStart
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.sharing.ShareResult

internal class ClShareMetrics(
  private val logger: ClLogger = DefaultClLogger(),
) : ShareMetrics {

  override fun logShareEnd(
    result: ShareResult?,
    reason: String?,
    elapsed: Long,
    modalId: String,
  ) {
    // A Shared result reports the receiving package and a Copied result reports a fixed pasteboard
    // label; Cancelled, null or any other result leaves the target empty.
    var target = when (result) {
      is ShareResult.Shared -> result.targetPackageName
      is ShareResult.Copied -> "CopyToPasteboard"
      else -> ""
    }

    // The first value is the status code and the second is the message; only failures other than
    // cancellation pass the caller's reason through, and that reason may be null.
    val checks = when (result) {
      is ShareResult.Shared -> {
        Pair(StatusCode.OK.getValue().toString(), "OK")
      }

      is ShareResult.Copied -> {
        Pair(StatusCode.OK.getValue().toString(), "OK")
      }

      is ShareResult.Cancelled -> {
        Pair("SHARE_MODAL_PRESENTATION_CANCELLED", "CANCELLED")
      }

      else -> Pair("SHARE_MODAL_PRESENTATION_FAILED", reason)
    }

    val event = ShowShareModalEnd(
      target,
      null,
      null,
      1L,
      checks.first,
      modalId,
      checks.second,
      elapsed,
      NetflixPlatformProvider.gamePlaySessionId,
      NetflixPlatformProvider.gameSdkType,
      null
    )

    logger.log(event)
  }

  override fun logShareStart(
    config: ShareModalConfig,
    shareId: String,
  ) {
    val event = ShowShareModalStart(
      config.message,
      config.url,
      shareId,
      NetflixPlatformProvider.gamePlaySessionId,
      NetflixPlatformProvider.gameSdkType,
      null
    )
    logger.log(event)
  }
}
