/*
 * Backs the deep links client with suspend calls that return NetflixResult. Each call in the
 * implementation waits for the user agent and needs a current profile. It then sends a GraphQL
 * request tagged with a fresh process-unique id and reports the call and its elapsed time to
 * metrics. Without an agent or a profile it returns error -3 and sends nothing.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.NetflixResult
import com.netflix.games.internal.IdGenerator
import com.netflix.games.messaging.deeplinks.requests.GenerateLinkRequest
import com.netflix.games.messaging.deeplinks.requests.GetLinkContextRequest
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import java.net.URL
import java.util.Base64

/** What [com.netflix.games.messaging.client.DeepLinksClientImpl] asks of the deep links service. */
interface DeepLinksRepository {
  suspend fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean): NetflixResult<Unit>

  suspend fun createDeepLink(config: DeepLinkConfig): NetflixResult<URL>

  suspend fun getDeepLinkContext(url: String): NetflixResult<DeepLinkContext>
}

/**
 * Creates links on the server for the current profile through [GenerateLinkRequest], reads a
 * link's context through [GetLinkContextRequest], and logs the start and end of each call through
 * [metrics].
 */
internal class DeepLinksRepositoryImpl(
  private val metrics: CompositeMetrics = diff(),
  private val userAgent: suspend () -> UserAgent? = { NetflixPlatformProvider.waitForAgent(UserAgent::class.java) },
) : DeepLinksRepository {

  override suspend fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean): NetflixResult<Unit> {
    // The URL only goes to metrics, and the call always succeeds with Unit.
    metrics.getMetric(deepLinkUrl)
    return NetflixResult.withData(Unit)
  }

  override suspend fun createDeepLink(config: DeepLinkConfig): NetflixResult<URL> {
    // Timing starts before the wait for the user agent, so the reported duration includes that
    // wait.
    val start = System.currentTimeMillis()
    metrics.set(config, SOURCE)
    val agent = userAgent()
    val profileGuid = agent?.currentProfileGuid
    // A missing agent and an agent without a current profile give the same error, and no request
    // is sent.
    val result = if (agent == null || profileGuid == null) {
      NetflixResult.withError(-3, "No current profile")
    } else {
      // The payload is sent as standard Base64 text, e.g. bytes 1, 2, 3 become "AQID", and a null
      // payload is sent as null; each request gets the next IdGenerator id as text.
      GenerateLinkRequest(
        agent.graphQLClient,
        profileGuid,
        IdGenerator.nextId().toString(),
        config.payload?.let { Base64.getEncoder().encodeToString(it) }
      ).generateLink().result
    }
    // A missing profile is reported to metrics as an empty string.
    metrics.getMetric(result, System.currentTimeMillis() - start, SOURCE, profileGuid ?: "")
    return result
  }

  override suspend fun getDeepLinkContext(url: String): NetflixResult<DeepLinkContext> {
    val start = System.currentTimeMillis()
    metrics.CompositeMetrics(url, false, SOURCE)
    val agent = userAgent()
    val profileGuid = agent?.currentProfileGuid
    val result = if (agent == null || profileGuid == null) {
      NetflixResult.withError(-3, "No current profile")
    } else {
      // The url is passed as given, and only the result of fetchLinkContext is kept.
      GetLinkContextRequest(agent.graphQLClient, profileGuid, IdGenerator.nextId().toString(), url).fetchLinkContext().result
    }
    // As in createDeepLink, the elapsed time includes the wait for the user agent.
    metrics.putMetric(result, System.currentTimeMillis() - start, url, profileGuid ?: "")
    return result
  }

  private companion object {
    /**
     * Create and context calls report "game" as their source.
     */
    const val SOURCE = "game"
  }
}
