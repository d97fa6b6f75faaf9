package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.api.leaderboard.LeaderboardResults
import com.netflix.games.api.leaderboard.StatusCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryQuery as CurrentPlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.EntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.ResponseMetadata
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntryData

/**
 * Fetches the current player's entry on one leaderboard and maps the GraphQL union result to a
 * LeaderboardStatus.
 */
class RequestCurrentPlayerEntry(
    private val leaderboardId: String,
    private val entryId: String,
    private val userAgent: UserAgent
) {

    private val logTag = "nf_leaderboard_RequestCurrentPlayerEntry"

    /**
     * Errors from the query call itself are not caught here. Only an ApolloException raised while
     * mapping becomes ERROR_INTERNAL.
     */
    suspend fun requestEntry(): LeaderboardResults.CurrentPlayerEntryResult {
        val query = CurrentPlayerEntryQuery(entryId)

        val response = userAgent.graphQLClient().query(query, leaderboardId = leaderboardId)

        return mapResult(response.a().leaderboard(), ResponseMetadata.timestamp(response))
    }

    private fun mapResult(result: CurrentPlayerEntryQuery.Leaderboard?, timestamp: String?): LeaderboardResults.CurrentPlayerEntryResult {
        try {
            // A null leaderboard has a null typename, falls to the else branch and yields
            // ERROR_UNKNOWN.
            when(result?.typename()){
                Leaderboard.type().a() -> {
                    val entry = result!!.onLeaderboard()?.currentPlayerEntry()
                    val entryType = entry?.typename()
                    when(entryType){
                        LeaderboardEntry.type().a() -> {
                            // If the entry has no LeaderboardEntry fields, this let is skipped and
                            // the ERROR_UNKNOWN return below applies.
                            entry?.onLeaderboardEntry()?.let {

                                // A non-numeric participation date makes toLongValue throw a plain
                                // Exception, which the ApolloException catch does not handle. The
                                // avatar URL is null when the player has no avatar or image.
                                val result = LeaderboardEntryData(
                                    it.rank(),
                                    it.score(),
                                    LeaderboardUtils.toLongValue(it.participationDate()),
                                    it.player().playerFields().name(),
                                    it.player().playerFields().avatar()?.image()?.url()
                                )

                                return LeaderboardResults.CurrentPlayerEntryResult(
                                    result,
                                    LeaderboardStatus.OK,
                                    timestamp
                                )
                            }

                            return LeaderboardResults.CurrentPlayerEntryResult(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN,
                                timestamp
                            )
                        }
                        // The leaderboard exists but holds no entry for this player.
                        EntryNotFound.type().a() -> {
                            return LeaderboardResults.CurrentPlayerEntryResult(
                                null,
                                LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
                                timestamp
                            )
                        }
                        else -> {
                            Log.error(logTag, "Unknown typename: $entryType")
                            return LeaderboardResults.CurrentPlayerEntryResult(
                                null,
                                LeaderboardStatus.ERROR_UNKNOWN,
                                timestamp
                            )
                        }
                    }
                }
                LeaderboardNotFound.type().a() ->
                    return LeaderboardResults.CurrentPlayerEntryResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                        timestamp
                    )
                else -> {
                    Log.error(logTag, "Unknown typename: ${result?.typename()}")
                    return LeaderboardResults.CurrentPlayerEntryResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        timestamp
                    )
                }
            }
        } catch (e: ApolloException){
            // The response timestamp is kept in the error result.
            Log.error(logTag, "ApolloException ${e.localizedMessage}")

            return LeaderboardResults.CurrentPlayerEntryResult(
                null,
                LeaderboardStatus.ERROR_INTERNAL,
                timestamp
            )
        }
    }
}
