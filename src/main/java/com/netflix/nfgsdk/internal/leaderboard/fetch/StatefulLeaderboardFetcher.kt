/*
 * Fetches the top entries of a leaderboard's previous occurrence with one GraphQL query. It maps
 * the nullable response fields and call.responseStatus() into an EntriesResult through
 * LeaderboardUtils.resolveDiff.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.api.leaderboard.Leaderboards.EntriesResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardTopEntriesPrevOccurrenceQuery as StatefulSystemMetricsCollector
import com.netflix.nfgsdk.internal.graphql.impl.traceId as responseStatus
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardUtils as LeaderboardResultMapper

class StatefulLeaderboardFetcher(
  private val query: String,
  private val leaderboardId: String,
  private val pageSize: Int,
  private val userAgent: UserAgent
) {

  suspend fun fetchMetrics(): EntriesResult {
    // leaderboardId and pageSize are the query variables, while the query property goes as
    // executeQuery's third argument, the slot the other fetchers fill with leaderboardId.
    val request = StatefulSystemMetricsCollector(leaderboardId, pageSize)
    val call = userAgent.getGraphQLClient().executeQuery(request, null, query)
    val result = LeaderboardResultMapper.resolveDiff(
      call.data?.ngpLeaderboard_previousOccurrence?.__typename,
      call.data?.ngpLeaderboard_previousOccurrence
        ?.onNGPLeaderboard
        ?.name,
      call.data?.ngpLeaderboard_previousOccurrence
        ?.onNGPLeaderboard
        ?.topEntries
        ?.leaderboardEntries,
      call.responseStatus()
    )
    // Returns a new EntriesResult built from the mapped result's three fields, not result itself.
    return EntriesResult(result.entries, result.status, result.data)
  }
}
