package com.netflix.nfgsdk.internal.leaderboard.fetch

import com.netflix.games.model.leaderboard.LeaderboardResponse
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.ValidityQuery
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils

class ValidityChecker(
	private val leaderboardId: String,
	private val cursor: String,
	private val count: Int,
	private val userAgent: UserAgent,
) {
	suspend fun fetch(): LeaderboardResponse.Result {
		// The query is built from the cursor and count alone.
		val query = ValidityQuery(cursor, count)
		val response = userAgent.graphQLClient().query(query, operationName = leaderboardId)

		val typename = response.a().leaderboard()?.typename()
		// Null-safe reads let an absent leaderboard or page reach the mapper as nulls.
		val logsResponse = response.a().leaderboard()?.page()?.entries()?.leaderboardFragment()
		val metrics = LeaderboardResultMapper.map(typename, logsResponse, ResponseUtils.metadata(response))
		return LeaderboardResponse.Result(metrics.data(), metrics.error(), metrics.metadata())
	}
}
