package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.api.leaderboard.LeaderboardResults
import com.netflix.games.api.leaderboard.StatusCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardInfoData

/**
 * Fetches the name, the recurrence id and the previous occurrence's metadata and start date for
 * one leaderboard.
 */
class RequestLeaderboardInfoPrevOccurrence(
    private val leaderboardId: String,
    private val entryId: String,
    private val userAgent: UserAgent
) {

    private val logTag = "nf_leaderboard_RequestLeaderboardInfoPrevOccurrence"

    /**
     * Errors from the query call itself are not caught here.
     */
    suspend fun requestInfo(): LeaderboardResults.LeaderboardInfoResult {
        val query = LeaderboardInfoPrevOccurrenceQuery(entryId)

        val response = userAgent.graphQLClient().query(query, leaderboardId = leaderboardId)

        return mapResult(response.a().leaderboard(), ResponseMetadata.timestamp(response))
    }

    private fun mapResult(result: LeaderboardInfoPrevOccurrenceQuery.Leaderboard?, timestamp: String?): LeaderboardResults.LeaderboardInfoResult {
        // These reads happen before the try, so an ApolloException from them is not turned into
        // ERROR_INTERNAL.
        val typeName = result?.typename()
        val sequenceNumber = result?.onLeaderboard()?.recurrenceId()

        try {
            when(typeName){
                Leaderboard.type().a() -> {
                    // A found leaderboard without a recurrence id is reported as ERROR_UNKNOWN,
                    // with nothing logged.
                    if(sequenceNumber == null){
                        return LeaderboardResults.LeaderboardInfoResult(
                            null,
                            LeaderboardStatus.ERROR_UNKNOWN,
                            timestamp
                        )
                    } else {
                        // A non-null sequenceNumber means result and onLeaderboard() were non-null
                        // when read above. Metadata and startDate become null when no occurrence
                        // is present.
                        return LeaderboardResults.LeaderboardInfoResult(
                            LeaderboardInfoData(
                                result!!.onLeaderboard()!!.name(),
                                result.onLeaderboard()!!.recurrenceId()!!,
                                result.onLeaderboard()!!.occurrence()?.occurrenceFields()?.metadata()?.toString(),
                                result.onLeaderboard()!!.occurrence()?.occurrenceFields()?.startDate()?.toString()
                            ),
                            LeaderboardStatus.OK,
                            timestamp
                        )
                    }
                }
                LeaderboardNotFound.type().a() ->
                    return LeaderboardResults.LeaderboardInfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                        timestamp
                    )
                else -> {
                    Log.error(logTag, "Unknown typename: $typeName")
                    return LeaderboardResults.LeaderboardInfoResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        timestamp
                    )
                }
            }
        } catch (e: ApolloException){
            Log.error(logTag, "ApolloException ${e.localizedMessage}")

            // This error result carries a null timestamp.
            return LeaderboardResults.LeaderboardInfoResult(
                null,
                LeaderboardStatus.ERROR_INTERNAL,
                null
            )
        }
    }
}
