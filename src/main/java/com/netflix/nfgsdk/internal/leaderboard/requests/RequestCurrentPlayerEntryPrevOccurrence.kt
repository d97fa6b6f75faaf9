/*
 * Runs one GraphQL query for the player's entry on a leaderboard's previous occurrence and maps
 * the answer's __typename to a UserEntryResult. A leaderboard answer gets a second __typename
 * check, this time on its entry. Only a found entry returns data, and it returns early; every
 * other case yields a status and ends in one logged result with null data.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.netflix.games.api.leaderboard.Leaderboards as LeaderboardResults
import com.netflix.games.api.leaderboard.StatusCode as LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery as PlayerEntryQuery
import com.netflix.nfgsdk.internal.graphql.data.type.MeasurementReported as EntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.NgpLeaderboardPagination as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.Presented as LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationReceived as LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.impl.traceId
import com.netflix.games.api.leaderboard.LeaderboardEntry as LeaderboardEntryData

/** The player's entry on the previous occurrence of one leaderboard, mapped as [RequestCurrentPlayerEntry] maps the current one. */
class RequestCurrentPlayerEntryPrevOccurrence(
    private val leaderboardId: String,
    private val entryId: String,
    private val userAgent: UserAgent
) {
    suspend fun requestEntry(): LeaderboardResults.UserEntryResult {
        val response = userAgent.getGraphQLClient().executeQuery(PlayerEntryQuery(entryId), null, leaderboardId)
        // Read before the data is examined, so success and every failure carry the same trace id.
        val timestamp = response.traceId()
        val result = response.data?.ngpLeaderboard_previousOccurrence
        // Null data or a null field gives a null __typename, which falls to ERROR_UNKNOWN.
        val status = when (result?.__typename) {
            Leaderboard.leaderboardType.name -> {
                val entry = result.onNGPLeaderboard?.currentPlayerEntry
                when (entry?.__typename) {
                    // The return inside let leaves the function at once; if the typed entry is
                    // null, let yields null and the elvis supplies ERROR_UNKNOWN.
                    LeaderboardEntry.leaderboardEntryType.name -> entry.leaderboardEntry?.let {
                        // The third field is always 0L and the fifth always null; the handle is
                        // null when the player has no public identity.
                        val data = LeaderboardEntryData(it.rank, it.statValueAsInt, 0L, it.player.publicUser.publicIdentity?.handle?.fullHandle, null)
                        return LeaderboardResults.UserEntryResult(data, LeaderboardStatus.OK, timestamp)
                    } ?: LeaderboardStatus.ERROR_UNKNOWN
                    EntryNotFound.type.name -> LeaderboardStatus.ERROR_ENTRY_NOT_FOUND
                    else -> LeaderboardStatus.ERROR_UNKNOWN
                }
            }
            LeaderboardNotFound.type.name -> LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD
            else -> LeaderboardStatus.ERROR_UNKNOWN
        }
        Log.d("nf_leaderboard_RequestCurrentPlayerEntryPrevOccurrence", "status $status")
        return LeaderboardResults.UserEntryResult(null, status, timestamp)
    }
}
