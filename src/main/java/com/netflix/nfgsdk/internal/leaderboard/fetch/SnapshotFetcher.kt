package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.model.leaderboard.LeaderboardResponse
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SnapshotQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

class SnapshotFetcher(
	private val leaderboardId: String,
	private val operationName: String,
	private val count: Int,
	private val userAgent: UserAgent,
) {
	/**
	 * Metadata in the returned result is read again from the raw response, not taken from the
	 * mapped result.
	 */
	suspend fun fetch(): LeaderboardResponse.Result {
		val query = SnapshotQuery(operationName, count)
		val response = userAgent.graphQLClient().query(query, operationName = leaderboardId)

		// A missing leaderboard gives a null typename and null entries, which are passed on to the
		// mapper unchanged.
		val typename = response.a().leaderboard()?.typename()
		val logResponse =
			response.a().leaderboard()?.page()?.entries()?.leaderboardFragment()
		val metrics = LeaderboardResultMapper.map(typename, logResponse, ResponseUtils.metadata(response))
		return LeaderboardResponse.Result(metrics.data(), metrics.error(), ResponseUtils.metadata(response))
	}
}
