/*
 * Fetches the current player's entry on one leaderboard and turns the GraphQL response into a
 * UserEntryResult. requestEntry builds the query from entryId and runs it through the user agent's
 * GraphQL client, with leaderboardId as the third argument. It then hands the ngpLeaderboard field
 * and the response trace id to mapResult. mapResult checks the outer typename and then the entry's
 * typename, so a result is OK only when both match the leaderboard and entry types; every other
 * case returns a null entry with an error status.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.api.leaderboard.Leaderboards as LeaderboardResults
import com.netflix.games.api.leaderboard.StatusCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery as CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.MeasurementReported as EntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.NgpLeaderboardPagination as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.Presented as LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationReceived as LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.traceId
import com.netflix.games.api.leaderboard.LeaderboardEntry as LeaderboardEntryData

class RequestCurrentPlayerEntry(
    private val leaderboardId: String,
    private val entryId: String,
    private val userAgent: UserAgent
) {

    private val logTag = "nf_leaderboard_RequestCurrentPlayerEntry"

    /**
     * Only the mapping is guarded, so an exception from executeQuery is not caught here and
     * reaches the caller. The response trace id is what the result carries in its timestamp slot.
     */
    suspend fun requestEntry(): LeaderboardResults.UserEntryResult {
        val query = CurrentPlayerEntryQuery(entryId)

        val response = userAgent.graphQLClient.executeQuery(query, null, leaderboardId)

        return mapResult(response.data?.ngpLeaderboard, response.traceId())
    }

    /**
     * A null result has a null typename, lands in the else branch and is logged as an unknown
     * typename.
     */
    private fun mapResult(result: CurrentPlayerEntryQuery.NgpLeaderboard?, timestamp: String?): LeaderboardResults.UserEntryResult {
        try {
            when(result?.typename){
                Leaderboard.leaderboardType.name -> {
                    // The !! cannot fail because the typename matched a known name, which means
                    // result is not null.
                    val entry = result!!.onNGPLeaderboard?.currentPlayerEntry
                    val entryType = entry?.typename
                    when(entryType){
                        LeaderboardEntry.leaderboardEntryType.name -> {
                            entry?.leaderboardEntry?.let {

                                // The entry selection that builds carries no participation date
                                // and no avatar.
                                val result = LeaderboardEntryData(
                                    it.rank,
                                    it.statValueAsInt,
                                    0L,
                                    it.player.publicUser.publicIdentity?.handle?.fullHandle,
                                    null
                                )

                                return LeaderboardResults.UserEntryResult(
                                    result,
                                    LeaderboardStatus.OK,
                                    timestamp
                                )
                            }

                            // Reached when the typename says entry but the entry fields are null,
                            // and it gives ERROR_UNKNOWN without a log line.
                            return LeaderboardResults.UserEntryResult(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN,
                                timestamp
                            )
                        }
                        EntryNotFound.type.name -> {
                            return LeaderboardResults.UserEntryResult(
                                null,
                                LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
                                timestamp
                            )
                        }
                        else -> {
                            Log.error(logTag, "Unknown typename: $entryType")
                            return LeaderboardResults.UserEntryResult(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN,
                                timestamp
                            )
                        }
                    }
                }
                LeaderboardNotFound.type.name ->
                    return LeaderboardResults.UserEntryResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                        timestamp
                    )
                else -> {
                    Log.error(logTag, "Unknown typename: ${result?.typename}")
                    return LeaderboardResults.UserEntryResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        timestamp
                    )
                }
            }
        } catch (e: ApolloException){
            // An ApolloException raised while reading the response fields becomes ERROR_INTERNAL,
            // and the timestamp is kept.
            Log.error(logTag, "ApolloException ${e.localizedMessage}")

            return LeaderboardResults.UserEntryResult(
                null,
                LeaderboardStatus.ERROR_INTERNAL,
                timestamp
            )
        }
    }
}
