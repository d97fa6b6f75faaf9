package com.netflix.games.messaging.deeplinks

import com.netflix.games.NetflixResult
import java.net.URL

/**
 * The deep links' CL logger, as [diff] implements it: the start and end events of creating a
 * link and of reading a link's context.
 */
interface CompositeMetrics {
  /** Logs GetDeepLinkContextStart. */
  fun CompositeMetrics(deepLinkId: String, deepLinkIdHasObfuscatedBits: Boolean, source: String)

  /** Logs CreateDeepLinkEnd. */
  fun getMetric(result: NetflixResult<URL>, latency: Long, source: String?, receivingPlayerId: String)

  /** Adds the deep link context of a link handed to the game. */
  fun getMetric(inputDeepLinkId: String)

  /** Logs GetDeepLinkContextEnd. */
  fun putMetric(result: NetflixResult<DeepLinkContext>, latency: Long, deepLinkId: String?, receivingPlayerId: String)

  /** Logs CreateDeepLinkStart. */
  fun set(deepLinkConfig: DeepLinkConfig, source: String)
}
