/*
 * Fetches one leaderboard's info over GraphQL and turns the response into a
 * LeaderboardResults.InfoResult. requestInfo builds a LeaderboardInfoQuery for the profile and
 * runs it through the user agent's GraphQL client with the leaderboard id. It then hands the
 * response's ngpLeaderboard selection and trace id to mapResult. mapResult chooses the outcome
 * from the selection's __typename, and every path it takes returns an InfoResult that carries that
 * trace id.
 */
package com.netflix.nfgsdk.internal.leaderboard.request

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.api.leaderboard.Leaderboards as LeaderboardResults
import com.netflix.games.api.leaderboard.StatusCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NgpLeaderboardPagination as LeaderboardEntryType
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationReceived as UnknownLeaderboardType
import com.netflix.nfgsdk.internal.graphql.impl.traceId
import com.netflix.games.api.leaderboard.LeaderboardInfo as LeaderboardEntry

class RequestLeaderboardInfo(
    private val leaderboardId: String,
    private val profileId: String,
    private val userAgent: UserAgent
) {

    private val tag = "nf_leaderboard_RequestLeaderboardInfo"

    // Maps the GraphQL result to a leaderboard info result based on its typename
    private fun mapResult(
        result: LeaderboardInfoQuery.NgpLeaderboard?,
        requestId: String?
    ): LeaderboardResults.InfoResult {
        // A null result gives a null typeName, which reaches the else branch: it logs "Unknown
        // typename: null" and returns ERROR_UNKNOWN.
        val typeName = result?.__typename
        // The selection's leaderboard holds, in the places the recurrence id and the occurrence's
        // metadata and start date are read from, the player count and the recurring state's next
        // start and start dates.
        val leaderBoard = result?.onNGPLeaderboard?.totalPlayerEntries?.toString()
        return try {
            when (typeName) {
                LeaderboardEntryType.leaderboardType.name -> {
                    // A leaderboard without a player count is reported as ERROR_UNKNOWN
                    // rather than OK with partial data.
                    if (leaderBoard == null) {
                        LeaderboardResults.InfoResult(
                            null,
                            LeaderboardStatus.ERROR_UNKNOWN,
                            requestId
                        )
                    } else {
                        // leaderBoard is non-null only if result and onNGPLeaderboard were
                        // non-null when it was read, which the !! below rely on. Both dates stay
                        // null when the recurring state or its entries are absent.
                        LeaderboardResults.InfoResult(
                            LeaderboardEntry(
                                result!!.onNGPLeaderboard!!.name,
                                leaderBoard,
                                result.onNGPLeaderboard!!.recurringState?.recurringStateEntries?.nextStartDate?.toString(),
                                result.onNGPLeaderboard!!.recurringState?.recurringStateEntries?.startDate?.toString(),
                            ),
                            LeaderboardStatus.OK,
                            requestId
                        )
                    }
                }
                UnknownLeaderboardType.type.name -> {
                    LeaderboardResults.InfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                        requestId
                    )
                }
                else -> {
                    Log.warn(tag, "Unknown typename: $typeName")
                    LeaderboardResults.InfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        requestId
                    )
                }
            }
        } catch (ex: ApolloException) {
            // Only ApolloException is turned into ERROR_INTERNAL; any other exception thrown while
            // mapping leaves this method.
            Log.warn(tag, "ApolloException ${ex.localizedMessage}")
            LeaderboardResults.InfoResult(
                null,
                LeaderboardStatus.ERROR_INTERNAL,
                requestId
            )
        }
    }

    /**
     * executeQuery runs outside mapResult's try, so whatever it throws reaches this method's
     * caller. A response with no data still yields ERROR_UNKNOWN through the null-typename path.
     */
    suspend fun requestInfo(): LeaderboardResults.InfoResult {
        val query = LeaderboardInfoQuery(profileId)
        val response = userAgent.getGraphQLClient().executeQuery(query, null, leaderboardId)

        val result = mapResult(
            result = response.data?.ngpLeaderboard,
            requestId = response.traceId()
        )
        return result
    }
}
