/*
 * Handles a share-modal request: it waits for the user agent status, logs a start event under a
 * fresh random id, then either asks game services to show the modal or logs an end event with an
 * error string.
 */
package com.netflix.games.sharing

import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.TimeProvider
import com.netflix.games.logging.GamesLogger
import com.netflix.games.logging.MetricLoggable as Loggable
import com.netflix.games.sharing.client.SharingService
import com.netflix.mediaclient.service.UserAgentStatus
import com.netflix.mediaclient.service.user.UserAgent

import java.util.UUID

internal class SharingServiceImpl(
  private val userAgent: UserAgent,
  override val metric: GamesLogger,
  private val sharing: ShareMetrics = ClShareMetrics(),
  override val name: String = "SharingServiceImpl"
) : Loggable, SharingService {

  override suspend fun requestShareModal(config: ShareModalConfig) {
    val canStart = UserAgentStatus.await(userAgent)
    val shareId = UUID.randomUUID().toString()
    val startTime = TimeProvider.Default.now()

    sharing.logShareStart(
      config = config,
      shareId = shareId
    )

    // The profile check must come before the plain success branch, or a signed-in user with no
    // profile would reach showShareModal.
    val error = when {
      // signed in, but no profile selected
      canStart.isSuccess() && userAgent.getCurrentProfileGuid() == null -> {
        ErrorCodes.getErrorString(-3)
      }

      canStart.isSuccess() -> {
        userAgent.getGameServices().getMetrics().showShareModal(
          config = config,
          timestamp = startTime,
          modalId = shareId
        )
        null
      }

      else -> {
        canStart.getStatusCode().name
      }
    }

    // On success no end event is logged here; elapsed uses the same start time, so a start of 1000
    // and a now of 1250 gives 250.
    if (error != null) {
      sharing.logShareEnd(
        reason = error,
        elapsed = (TimeProvider.Default.now() - startTime),
        modalId = shareId
      )
    }
  }

  companion object
}
