package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.internal.leaderboards.CompositeMetrics
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.StatefulSystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.impl.responseStatus

class StatefulLeaderboardFetcher(
  private val query: String,
  private val leaderboardId: String,
  private val pageSize: Int,
  private val userAgent: UserAgent
) {

  /**
   * Sends leaderboardId and pageSize as request variables and the constructor's query as the
   * GraphQL query. A missing leaderboard, content or page reaches the mapper as null rather than
   * failing here.
   */
  suspend fun fetchMetrics(): CompositeMetrics.Result {
    val request = StatefulSystemMetricsCollector(leaderboardId, pageSize)
    val call = userAgent.getGraphQLClient().execute(request, query = query)
    val result = LeaderboardResultMapper.mapLeaderboard(
      (call.a() as StatefulSystemMetricsCollector.Data).leaderboard()?.typename(),
      (call.a() as StatefulSystemMetricsCollector.Data).leaderboard()
        ?.content()
        ?.page()
        ?.name(),
      (call.a() as StatefulSystemMetricsCollector.Data).leaderboard()
        ?.content()
        ?.page()
        ?.entries(),
      call.responseStatus()
    )
    return CompositeMetrics.Result(result.entries(), result.details(), result.status())
  }
}
