package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.internal.leaderboards.CompositeMetrics
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.impl.responseStatus

class LatestDiffFetcher(
  private val leaderboardId: String,
  private val name: String,
  private val limit: Int,
  private val userAgent: UserAgent
) {

  /**
   * leaderboardId is sent as the GraphQL query, with only name and limit as variables. A missing
   * leaderboard, content or page passes null to the mapper for both page name and entries.
   */
  suspend fun fetchMetrics(): CompositeMetrics.Result {
    val query = LeaderboardQuery(name, limit)
    val call = userAgent.getGraphQLClient().execute(query, query = leaderboardId)
    val result = LeaderboardResultMapper.mapLeaderboard(
      (call.a() as LeaderboardQuery.Data).leaderboard()?.typename(),
      (call.a() as LeaderboardQuery.Data).leaderboard()
        ?.content()
        ?.page()
        ?.name(),
      (call.a() as LeaderboardQuery.Data).leaderboard()
        ?.content()
        ?.page()
        ?.entries(),
      call.responseStatus()
    )
    return CompositeMetrics.Result(result.entries(), result.details(), result.status())
  }
}
