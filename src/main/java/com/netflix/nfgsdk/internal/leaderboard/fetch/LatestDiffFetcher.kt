package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesQuery as LeaderboardQuery
import com.netflix.nfgsdk.internal.graphql.impl.traceId as responseStatus
import com.netflix.games.api.leaderboard.Leaderboards.EntriesResult as LeaderboardEntriesResult
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardUtils as LeaderboardResultMapper

class LatestDiffFetcher(
  private val leaderboardId: String,
  private val name: String,
  private val limit: Int,
  private val userAgent: UserAgent
) {

  /**
   * leaderboardId is sent as the request's id, with only name and limit as variables. A missing
   * leaderboard or entries connection passes null to the mapper for the name and the entries.
   */
  suspend fun fetchMetrics(): LeaderboardEntriesResult {
    val query = LeaderboardQuery(name, limit)
    val call = userAgent.getGraphQLClient().executeQuery(query, null, leaderboardId)
    val result = LeaderboardResultMapper.resolveDiff(
      call.data?.ngpLeaderboard?.__typename,
      call.data?.ngpLeaderboard?.onNGPLeaderboard?.name,
      call.data?.ngpLeaderboard?.onNGPLeaderboard?.topEntries?.leaderboardEntries,
      call.responseStatus()
    )
    return result
  }
}
