package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.internal.leaderboards.CompositeMetrics
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.CompositeMetricsCollectorBuilder
import com.netflix.nfgsdk.internal.graphql.impl.responseStatus
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardResult

class DirectionalLeaderboardFetcher(
  private val leaderboardId: String,
  private val name: String,
  private val region: String,
  private val limit: Int,
  private val direction: FetchDirection,
  private val userAgent: UserAgent
) {

  /**
   * Both branches return a LeaderboardResult, so the conversion to CompositeMetrics.Result below
   * is shared.
   */
  suspend fun fetchMetrics(): CompositeMetrics.Result {
    // with(userAgent) supplies the receiver that the two UserAgent extension fetchers need.
    return with(userAgent) {
      // AFTER uses the collector query; every other direction uses the builder query.
      if (direction == FetchDirection.AFTER) {
        fetchCollectorDiff()
      } else {
        fetchBuilderDiff()
      }
    }.run {
      CompositeMetrics.Result(entries(), details(), status())
    }
  }

  /**
   * leaderboardId is sent as the GraphQL query string, and name, limit and region are the request
   * variables. Unlike the other fetchers, mapPage is passed no page name.
   */
  private suspend fun UserAgent.fetchCollectorDiff(): LeaderboardResult {
    val request = CompositeMetricsCollector(name, limit, region)
    val call = getGraphQLClient().execute(
      request,
      query = leaderboardId
    )
    return LeaderboardResultMapper.mapPage(
      (call.a() as CompositeMetricsCollector.CompositeMetrics).leaderboard()?.typename(),
      (call.a() as CompositeMetricsCollector.CompositeMetrics).leaderboard()
        ?.content()
        ?.page()
        ?.entries(),
      call.responseStatus()
    )
  }

  /**
   * This matches fetchCollectorDiff except for the request type and the response type it is cast
   * to.
   */
  private suspend fun UserAgent.fetchBuilderDiff(): LeaderboardResult {
    val request = CompositeMetricsCollectorBuilder(name, limit, region)
    val call = getGraphQLClient().execute(
      request,
      query = leaderboardId
    )
    return LeaderboardResultMapper.mapPage(
      (call.a() as CompositeMetricsCollectorBuilder.Data).leaderboard()?.typename(),
      (call.a() as CompositeMetricsCollectorBuilder.Data).leaderboard()
        ?.content()
        ?.page()
        ?.entries(),
      call.responseStatus()
    )
  }
}
