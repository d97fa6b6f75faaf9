/*
 * Fetches a single page of entries from the playerCentricEntries field in one GraphQL call and
 * runs it through the same mapper as the other fetchers.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.api.leaderboard.Leaderboards.EntriesResult as LeaderboardResponse
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesQuery as SnapshotQuery
import com.netflix.nfgsdk.internal.graphql.impl.traceId
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardUtils as LeaderboardResultMapper

class SnapshotFetcher(
	private val leaderboardId: String,
	private val operationName: String,
	private val count: Int,
	private val userAgent: UserAgent,
) {
	suspend fun fetch(): LeaderboardResponse {
		val query = SnapshotQuery(operationName, count)
		val response = userAgent.getGraphQLClient().executeQuery(query, null, leaderboardId)

		val typename = response.data?.ngpLeaderboard?.__typename
		val logResponse =
			response.data?.ngpLeaderboard?.onNGPLeaderboard?.playerCentricEntries?.leaderboardEntries
		val metrics = LeaderboardResultMapper.resolveDiff(typename, response.data?.ngpLeaderboard?.onNGPLeaderboard?.name, logResponse, response.traceId())
		// The third field is the response trace id itself rather than the mapper's data, so any
		// data the mapper builds is dropped here.
		return LeaderboardResponse(metrics.entries, metrics.status, response.traceId())
	}
}
