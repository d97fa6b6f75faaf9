/*
 * Fetches one page of player-centric entries for the leaderboard's previous occurrence, reading
 * every field under ngpLeaderboard_previousOccurrence rather than ngpLeaderboard, and maps them
 * through the shared mapper.
 */
package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.api.leaderboard.Leaderboards.EntriesResult as LeaderboardResponse
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery as ValidityQuery
import com.netflix.nfgsdk.internal.graphql.impl.traceId
import com.netflix.nfgsdk.internal.leaderboard.requests.LeaderboardUtils as LeaderboardResultMapper

class ValidityChecker(
	private val leaderboardId: String,
	private val cursor: String,
	private val count: Int,
	private val userAgent: UserAgent,
) {
	suspend fun fetch(): LeaderboardResponse {
		val query = ValidityQuery(cursor, count)
		val response = userAgent.getGraphQLClient().executeQuery(query, null, leaderboardId)

		val typename = response.data?.ngpLeaderboard_previousOccurrence?.__typename
		// When that block is missing, the typename, name and entries all come out null, and the
		// mapper alone settles the status.
		val logsResponse = response.data?.ngpLeaderboard_previousOccurrence?.onNGPLeaderboard?.playerCentricEntries?.leaderboardEntries
		val metrics = LeaderboardResultMapper.resolveDiff(typename, response.data?.ngpLeaderboard_previousOccurrence?.onNGPLeaderboard?.name, logsResponse, response.traceId())
		// Entries, status and data are copied from the mapped result into a fresh response.
		return LeaderboardResponse(metrics.entries, metrics.status, metrics.data)
	}
}
