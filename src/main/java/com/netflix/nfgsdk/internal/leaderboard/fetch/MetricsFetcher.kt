/*
 * Fetches one more page of leaderboard entries around a cursor through the user agent's GraphQL
 * client, picking a forward or backward query from the fetch direction. Both private paths build
 * their query from the same leaderboard id, count and cursor, run it under the stored operation
 * name, and pass the typename, leaderboard name, entry list and trace id to the shared mapper.
 * fetchMetrics then copies the mapper's result into a new one.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.api.leaderboard.Leaderboards.EntriesResult as LeaderboardResult
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery as EntriesAfterQuery
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesBackwardQuery as EntriesBeforeQuery
import com.netflix.nfgsdk.internal.graphql.impl.traceId
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardUtils as LeaderboardResultMapper

class MetricsFetcher(
	private val operationName: String,
	private val leaderboardId: String,
	private val cursor: String,
	private val count: Int,
	private val direction: FetchDirection,
	private val userAgent: UserAgent,
) {
	// AFTER uses the forward query; every other direction falls back to the backward one.
	suspend fun fetchMetrics(): LeaderboardResult {
		val metrics =
			if (direction == FetchDirection.AFTER) fetchBuildMetrics() else fetchSnapshotMetrics()
		// Only the entries, status and data fields carry over into the returned object.
		return LeaderboardResult(metrics.entries, metrics.status, metrics.data)
	}

	private suspend fun fetchSnapshotMetrics(): LeaderboardResult {
		val query = EntriesBeforeQuery(leaderboardId, count, cursor)
		val response = userAgent.getGraphQLClient().executeQuery(query, null, operationName)
		// Because of the ?. chain, a response with no data gives a null typename, name and entry
		// list, and the mapper decides the status from that.
		val typename = response.data?.ngpLeaderboard?.__typename

		val logResponse = response.data?.ngpLeaderboard?.onNGPLeaderboard?.moreEntries?.leaderboardEntries
		return LeaderboardResultMapper.resolveDiff(typename, response.data?.ngpLeaderboard?.onNGPLeaderboard?.name, logResponse, response.traceId())
	}

	private suspend fun fetchBuildMetrics(): LeaderboardResult {
		val query = EntriesAfterQuery(leaderboardId, count, cursor)
		val response = userAgent.getGraphQLClient().executeQuery(query, null, operationName)

		val typename = response.data?.ngpLeaderboard?.__typename

		val logResponse = response.data?.ngpLeaderboard?.onNGPLeaderboard?.moreEntries?.leaderboardEntries
		return LeaderboardResultMapper.resolveDiff(typename, response.data?.ngpLeaderboard?.onNGPLeaderboard?.name, logResponse, response.traceId())
	}
}
