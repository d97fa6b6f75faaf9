package com.netflix.nfgsdk.internal.leaderboard.request

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.leaderboard.result.LeaderboardResults
import com.netflix.games.api.leaderboard.StatusCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntryType
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownLeaderboardType
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtils
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntry

/**
 * Fetches one leaderboard's info for one profile and maps the GraphQL reply to a
 * LeaderboardResults.Info that always carries the response's request id.
 */
class RequestLeaderboardInfo(
    private val leaderboardId: String,
    private val profileId: String,
    private val userAgent: UserAgent
) {

    private val tag = "nf_leaderboard_RequestLeaderboardInfo"

    // Maps the GraphQL result to a leaderboard info result based on its typename
    private fun mapResult(
        result: LeaderboardInfoQuery.Result?,
        requestId: String
    ): LeaderboardResults.Info {
        val typeName = result?.typename()
        // Null when the result, its entry or the rank is missing; a non-null value implies both
        // the result and its entry are non-null.
        val leaderBoard = result?.entry()?.rank()
        return try {
            when (typeName) {
                LeaderboardEntryType.type().a() -> {
                    // A leaderboard-entry typename with no rank is reported as ERROR_UNKNOWN
                    // rather than OK with partial data.
                    if (leaderBoard == null) {
                        LeaderboardResults.Info(
                            null,
                            LeaderboardStatus.ERROR_UNKNOWN,
                            requestId
                        )
                    } else {
                        // The non-null rank guarantees the !! below. Neighbour ranks are optional
                        // and become null strings when absent.
                        LeaderboardResults.Info(
                            LeaderboardEntry(
                                result!!.entry()!!.id(),
                                leaderBoard,
                                result.entry()!!.neighbors()?.rankFragment()?.rankBefore()?.toString(),
                                result.entry()!!.neighbors()?.rankFragment()?.rankAfter()?.toString(),
                            ),
                            LeaderboardStatus.OK,
                            requestId
                        )
                    }
                }
                UnknownLeaderboardType.type().a() -> {
                    LeaderboardResults.Info(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                        requestId
                    )
                }
                else -> {
                    Log.warn(tag, "Unknown typename: $typeName")
                    LeaderboardResults.Info(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        requestId
                    )
                }
            }
        } catch (ex: ApolloException) {
            Log.warn(tag, "ApolloException ${ex.localizedMessage}")
            LeaderboardResults.Info(
                null,
                LeaderboardStatus.ERROR_INTERNAL,
                requestId
            )
        }
    }

    /**
     * Exceptions from the query call are outside mapResult's try, so they reach the caller
     * unmapped.
     */
    suspend fun requestInfo(): LeaderboardResults.Info {
        val query = LeaderboardInfoQuery(profileId)
        val response = userAgent.graphQLClient().query(
            query,
            statsLeaderBoardId = leaderboardId
        )

        val result = mapResult(
            result = response.a().leaderboardInfo(),
            requestId = ResponseUtils.extractRequestId(response)
        )
        return result
    }
}
