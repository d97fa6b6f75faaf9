package com.netflix.games.messaging.deeplinks

import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.cl.model.event.discrete.game.mobile.CreateDeepLinkEnd
import com.netflix.cl.model.event.discrete.game.mobile.CreateDeepLinkStart
import com.netflix.cl.model.event.discrete.game.mobile.GetDeepLinkContextEnd
import com.netflix.cl.model.event.discrete.game.mobile.GetDeepLinkContextStart
import com.netflix.games.NetflixResult
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.net.URL
import java.util.Base64

/**
 * Implementation of [CompositeMetrics] that sends CL events through a [ClLogger].
 */
class diff private constructor(
    private val clLogger: ClLogger
) : CompositeMetrics {

  constructor() : this(com.netflix.games.cl.DefaultClLogger())

  /**
   * Log a [GetDeepLinkContextStart] event.
   * @param deepLinkId The ID of the deep link.
   * @param deepLinkIdHasObfuscatedBits Whether the deep link ID has obfuscated bits.
   * @param source The source of the request as a cl value.
   */
  override fun CompositeMetrics(
      deepLinkId: String,
      deepLinkIdHasObfuscatedBits: Boolean,
      source: String
  ) {
    // Session ID and SDK type are read from the provider each time an event is built.
    clLogger.log(
        GetDeepLinkContextStart(
            deepLinkIdHasObfuscatedBits,
            deepLinkId,
            source,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
    )
  }

  /**
   * Log a [CreateDeepLinkEnd] event.
   * @param result The [NetflixResult] of the operation.
   * @param latency The latency of the operation.
   * @param source The source of the request as a cl value.
   * @param receivingPlayerId The ID of the receiving player.
   */
  override fun getMetric(
      result: NetflixResult<URL>,
      latency: Long,
      source: String?,
      receivingPlayerId: String
  ) {
    // An absent URL, as on any failure, is logged as an empty string rather than null.
    val data: String = result.data?.toString() ?: ""
    // Every outcome, success included, is logged with retryable set to 1.
    val retryable: Long = 1L
    val status: String =
        when {
          // Specific error codes are checked before the generic test, so -9002 maps to the
          // payload-limit status even if the next check would also match it.
          result.error?.code == -9002 ->
              "DEEP_LINK_GENERATION_PAYLOAD_EXCEEDS_LIMIT"
          result.error?.let {
            with(com.netflix.games.messaging.deeplinks.requests.GenerateLinkRequest) { it.isMalformedUrlError() }
          } == true -> "DEEP_LINK_GENERATION_MALFORMED_URL"
          // Success needs both no error and non-null data; a result with neither falls through to
          // the generic error status.
          result.error == null && result.data != null -> StatusCode.OK.value.toString()
          else -> "DEEP_LINK_GENERATION_ERROR"
        }
    // "OK" is also used when an error is present but its message is null.
    val failureMessage: String = result.error?.message ?: "OK"
    val latencyMs: Long = latency

    clLogger.log(
        CreateDeepLinkEnd(
            data,
            source,
            null,
            retryable,
            status,
            receivingPlayerId,
            failureMessage,
            latencyMs,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
    )
  }

  @Deprecated("Use logCreateDeepLinkStarted/Ended and logGetDeepLinkContextStarted/Ended")
  override fun getMetric(inputDeepLinkId: String) {
    // This path only adds a context to the logger and emits no start or end event.
    Logger.addContext(
        DeepLinkInput(
            false,
            inputDeepLinkId,
            1.0
        )
    )
  }

  /**
   * Log a [GetDeepLinkContextEnd] event.
   * @param result The [NetflixResult] of the operation.
   * @param latency The latency of the operation.
   * @param deepLinkId The requested DeepLinkId.
   * @param receivingPlayerId The ID of the receiving player.
   *
   * The ID of the player that generated the Deep Link is taken from the `NetflixResult` data, or is `""` if
   * it isn't available.
   */
  override fun putMetric(
      result: NetflixResult<DeepLinkContext>,
      latency: Long,
      deepLinkId: String?,
      receivingPlayerId: String,
  ) {
    // The raw payload bytes are Base64-encoded with the standard encoder so they fit a string
    // field; a missing result or payload gives an empty string.
    val payload: String = result.data?.payload?.let { Base64.getEncoder().encodeToString(it) } ?: ""
    val sendingPlayerId = result.data?.sendingPlayer?.playerId ?: ""
    val retryable: Long = 1L
    val status: String =
        when {
          // -9001 is tested first, so it maps to the not-found status ahead of the
          // malformed-payload check.
          result.error?.code == -9001 ->
              "DEEP_LINK_CONTEXT_NOT_FOUND"
          result.error?.let {
            with(com.netflix.games.messaging.deeplinks.requests.GetLinkContextRequest) { it.isInvalidBase64Error() }
          } == true -> "DEEP_LINK_CONTEXT_MALFORMED_PAYLOAD"
          result.error == null && result.data != null -> StatusCode.OK.value.toString()
          else -> "DEEP_LINK_CONTEXT_ERROR"
        }
    val failureMessage: String = result.error?.message ?: "OK"
    val latencyMs: Long = latency

    clLogger.log(
        GetDeepLinkContextEnd(
            payload,
            sendingPlayerId,
            deepLinkId,
            null,
            retryable,
            status,
            receivingPlayerId,
            failureMessage,
            latencyMs,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
    )
  }

  /**
   * Log a [CreateDeepLinkStart] event.
   * @param deepLinkConfig The [DeepLinkConfig] of the request.
   * @param source The source of the request as a cl value.
   */
  override fun set(deepLinkConfig: DeepLinkConfig, source: String) {
    // A null payload stays null here and becomes an empty string when the event is built.
    val payload = deepLinkConfig.payload?.let { Base64.getEncoder().encodeToString(it) }
    clLogger.log(
        CreateDeepLinkStart(
            payload ?: "",
            source,
            NetflixPlatformProvider.gamePlaySessionId,
            NetflixPlatformProvider.gameSdkType,
            null
        )
    )
  }
}
