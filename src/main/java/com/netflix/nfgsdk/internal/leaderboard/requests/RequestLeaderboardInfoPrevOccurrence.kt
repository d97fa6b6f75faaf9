/*
 * Fetches the info for the previous occurrence of a leaderboard and turns the GraphQL response
 * into an InfoResult. requestInfo builds the query from entryId, runs it with leaderboardId as the
 * third argument, and passes the previous-occurrence field and the response trace id to mapResult.
 * mapResult reads the player count first and then chooses by typename. Only a leaderboard typename
 * with a player count yields OK, a missing leaderboard gives ERROR_UNKNOWN_LEADERBOARD, and
 * anything else gives ERROR_UNKNOWN.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.api.leaderboard.Leaderboards as LeaderboardResults
import com.netflix.games.api.leaderboard.StatusCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NgpLeaderboardPagination as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationReceived as LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.traceId
import com.netflix.games.api.leaderboard.LeaderboardInfo as LeaderboardInfoData

class RequestLeaderboardInfoPrevOccurrence(
    private val leaderboardId: String,
    private val entryId: String,
    private val userAgent: UserAgent
) {

    private val logTag = "nf_leaderboard_RequestLeaderboardInfoPrevOccurrence"

    /**
     * executeQuery runs outside the try in mapResult, so its exceptions reach the caller.
     */
    suspend fun requestInfo(): LeaderboardResults.InfoResult {
        val query = LeaderboardInfoPrevOccurrenceQuery(entryId)

        val response = userAgent.getGraphQLClient().executeQuery(query, null, leaderboardId)

        return mapResult(response.data?.ngpLeaderboardPreviousOccurrence, response.traceId())
    }

    private fun mapResult(result: LeaderboardInfoPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence?, timestamp: String?): LeaderboardResults.InfoResult {
        val typeName = result?.typename
        // Read as RequestLeaderboardInfo reads the current occurrence: the player count where the
        // recurrence id is read, the next start date where the metadata is.
        val sequenceNumber = result?.onNGPLeaderboard?.totalPlayerEntries?.toString()

        try {
            when(typeName){
                Leaderboard.leaderboardType.name -> {
                    // A found leaderboard without a player count is reported as ERROR_UNKNOWN,
                    // with nothing logged.
                    if(sequenceNumber == null){
                        return LeaderboardResults.InfoResult(
                            null,
                            LeaderboardStatus.ERROR_UNKNOWN,
                            timestamp
                        )
                    } else {
                        // The !! on onNGPLeaderboard holds because a non-null count was read
                        // through it. Each date is null when recurringState or its entries are
                        // null, and the result is still OK in that case.
                        return LeaderboardResults.InfoResult(
                            LeaderboardInfoData(
                                result!!.onNGPLeaderboard!!.name,
                                sequenceNumber,
                                result.onNGPLeaderboard!!.recurringState?.recurringStateEntries?.nextStartDate?.toString(),
                                result.onNGPLeaderboard!!.recurringState?.recurringStateEntries?.startDate?.toString()
                            ),
                            LeaderboardStatus.OK,
                            timestamp
                        )
                    }
                }
                LeaderboardNotFound.type.name ->
                    return LeaderboardResults.InfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                        timestamp
                    )
                else -> {
                    Log.error(logTag, "Unknown typename: $typeName")
                    return LeaderboardResults.InfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        timestamp
                    )
                }
            }
        } catch (e: ApolloException){
            Log.error(logTag, "ApolloException ${e.localizedMessage}")

            // Unlike every other branch, this one passes null instead of the timestamp.
            return LeaderboardResults.InfoResult(
                null,
                LeaderboardStatus.ERROR_INTERNAL,
                null
            )
        }
    }
}
