/*
 * Fetches further leaderboard entries from a leaderboard's previous occurrence over GraphQL, in
 * the forward or backward direction. fetchMetrics picks the forward or backward query from
 * direction and runs it through the user agent's GraphQL client. Both paths pass the nullable
 * response fields and call.responseStatus() to LeaderboardUtils.resolveDiff.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.api.leaderboard.Leaderboards.EntriesResult
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardPrevOccurrenceQuery as CompositeMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardPrevOccurrenceQuery as CompositeMetricsCollectorBuilder
import com.netflix.nfgsdk.internal.graphql.impl.traceId as responseStatus
import com.netflix.games.api.leaderboard.Leaderboards.EntriesResult as LeaderboardResult
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardUtils as LeaderboardResultMapper

/**
 * All inputs are immutable, so each fetchMetrics call sends the same request again; region goes
 * unchanged as the third query variable.
 */
class DirectionalLeaderboardFetcher(
  private val leaderboardId: String,
  private val name: String,
  private val region: String,
  private val limit: Int,
  private val direction: FetchDirection,
  private val userAgent: UserAgent
) {

  suspend fun fetchMetrics(): EntriesResult {
    return with(userAgent) {
      // AFTER uses the collector query; every other direction uses the builder query.
      if (direction == FetchDirection.AFTER) {
        fetchCollectorDiff()
      } else {
        fetchBuilderDiff()
      }
    }.run {
      // EntriesResult and LeaderboardResult name the same type, so this builds a new instance from
      // the mapped entries, status and data.
      EntriesResult(entries, status, data)
    }
  }

  /**
   * leaderboardId is sent as the request's id, and name, limit and region (the cursor) are the
   * request variables.
   */
  private suspend fun UserAgent.fetchCollectorDiff(): LeaderboardResult {
    val request = CompositeMetricsCollector(name, limit, region)
    val call = getGraphQLClient().executeQuery(request, null, leaderboardId)
    // Any missing link in the nested response (data, previous occurrence, leaderboard fragment,
    // moreEntries) makes the matching argument null rather than throwing.
    return LeaderboardResultMapper.resolveDiff(
      call.data?.ngpLeaderboardPreviousOccurrence?.__typename,
      call.data?.ngpLeaderboardPreviousOccurrence?.onNGPLeaderboard?.name,
      call.data?.ngpLeaderboardPreviousOccurrence?.onNGPLeaderboard
        ?.moreEntries
        ?.leaderboardEntries,
      call.responseStatus()
    )
  }

  /**
   * Does the same mapping as fetchCollectorDiff but builds the backward query (aliased
   * CompositeMetricsCollectorBuilder), and reads the same response shape.
   */
  private suspend fun UserAgent.fetchBuilderDiff(): LeaderboardResult {
    val request = CompositeMetricsCollectorBuilder(name, limit, region)
    val call = getGraphQLClient().executeQuery(request, null, leaderboardId)
    return LeaderboardResultMapper.resolveDiff(
      call.data?.ngpLeaderboardPreviousOccurrence?.__typename,
      call.data?.ngpLeaderboardPreviousOccurrence?.onNGPLeaderboard?.name,
      call.data?.ngpLeaderboardPreviousOccurrence?.onNGPLeaderboard
        ?.moreEntries
        ?.leaderboardEntries,
      call.responseStatus()
    )
  }
}
