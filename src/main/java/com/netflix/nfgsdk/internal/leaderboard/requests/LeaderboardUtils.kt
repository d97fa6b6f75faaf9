/*
 * Turns leaderboard entry query results into EntriesResult values and maps thrown errors to status
 * codes. Both resolve and resolveDiff go through safeResult, which hands the outer typename to
 * dispatch. Only when that typename names the paginated leaderboard does dispatch run the supplied
 * mapper. resolveDiff always reaches procToDiff and mapMetrics, which build the entry list, while
 * resolve reaches them only when its inner typename also matches. Every other outcome gives a
 * result with no entries and an error status, and an ApolloException thrown on that path becomes
 * ERROR_INTERNAL. All members sit on the companion object and share no state.
 */
package com.netflix.nfgsdk.internal.leaderboard.requests

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.api.leaderboard.StatusCode as LeaderboardStatus
import com.netflix.games.api.leaderboard.LeaderboardEntry as PlayerEntry
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries as LeaderboardFields
import com.netflix.nfgsdk.internal.graphql.data.type.MeasurementReported as EntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.NgpLeaderboardPagination as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested as LeaderboardEntries
import com.netflix.nfgsdk.internal.graphql.data.type.Presented as LeaderboardEntry
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationAcknowledged as LeaderboardNonRecurring
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationReceived as LeaderboardNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.PushServiceInitialized as VersionNotFound
import com.netflix.games.api.leaderboard.LeaderboardEntries as LeaderboardEntriesData
import com.netflix.games.api.leaderboard.Leaderboards.EntriesResult as LeaderboardEntriesResult
import com.netflix.games.api.leaderboard.LeaderboardEntry as LeaderboardEntryData

class LeaderboardUtils {

    companion object {

        // Checks the leaderboard typename, then maps the result by its own typename
        fun resolve(response: String?, typeName: String?, result_get: LeaderboardFields?, timestamp: String?): LeaderboardEntriesResult {
            return safeResult(response, timestamp){
                resultForType(typeName, result_get, timestamp)
            }
        }

        // Checks the leaderboard typename, then maps the leaderboard fields
        fun resolveDiff(response: String?, name: String?, result_get: LeaderboardFields?, timestamp: String?): LeaderboardEntriesResult {
            return safeResult(response, timestamp){
                resultFromProc(name, result_get, timestamp)
            }
        }

        /**
         * On success the result is logged at debug level before it is returned. An ApolloException
         * thrown by dispatch or by the mapper becomes an ERROR_INTERNAL result that still carries
         * the timestamp. Other exception types are not caught and reach the caller.
         */
        private fun safeResult(response: String?, timestamp: String?, f: ()-> LeaderboardEntriesResult): LeaderboardEntriesResult {
            try {
                val result = dispatch(response, timestamp, f)
                Log.debug("nf_leaderboard_utils", "result $result")
                return result
            } catch (e: ApolloException) {
                Log.error("nf_leaderboard_utils", "ApolloException ${e.localizedMessage}")
                return LeaderboardEntriesResult(
                    null,
                    LeaderboardStatus.ERROR_INTERNAL,
                    timestamp
                )
            }
        }

        /**
         * Only an ApolloNetworkException gives ERROR_NETWORK. Any other throwable, including other
         * Apollo exceptions, gives ERROR_INTERNAL, and the message is logged in both cases.
         */
        fun toErrorMetric(e: Throwable): LeaderboardStatus {
            Log.error("nf_leaderboard_utils", "ApolloException ${e.localizedMessage}")
            var status = LeaderboardStatus.ERROR_INTERNAL

            when(e){
                is ApolloNetworkException ->
                    status = LeaderboardStatus.ERROR_NETWORK
            }
            return status
        }

        /**
         * Reads only the first argument and ignores the rest, and a call with no arguments makes
         * first() throw NoSuchElementException. For example, 7 gives 7L and 3.9 gives 3L because
         * Double.toLong truncates toward zero, while "7" or null throws.
         */
        fun toLongValue(vararg value: Any?): Long {
            return when(value.first()){
                is Number -> (value.first() as Number).toLong()
                else -> throw Exception("not a number")
            }
        }

        /**
         * The entries type goes on to procToDiff with no name. Each of the three known error types
         * gives an empty result with its own status and the timestamp.
         */
        private fun resultForType(type: String?, result_get: LeaderboardFields?, timestamp: String?): LeaderboardEntriesResult {
            when (type) {
                LeaderboardEntries.type.name -> {
                    return procToDiff(null, result_get, timestamp)
                }
                EntryNotFound.type.name -> {
                    return LeaderboardEntriesResult(
                        null,
                        LeaderboardStatus.ERROR_ENTRY_NOT_FOUND,
                        timestamp
                    )
                }
                LeaderboardNonRecurring.type.name -> {
                    return LeaderboardEntriesResult(
                        null,
                        LeaderboardStatus.ERROR_LEADERBOARD_NON_RECURRING,
                        timestamp
                    )
                }
                VersionNotFound.type.name -> {
                    return LeaderboardEntriesResult(
                        null,
                        LeaderboardStatus.ERROR_VERSION_NOT_FOUND,
                        timestamp
                    )
                }
                else -> {
                    Log.error("nf_leaderboard_utils", "Unknown typename: $type")
                    // Unlike the other branches, an unrecognized or null typename passes null as
                    // the third argument, so the timestamp is not carried on.
                    return LeaderboardEntriesResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        null
                    )
                }
            }
        }

        private fun resultFromProc(name: String?, proc: LeaderboardFields?, timestamp: String?): LeaderboardEntriesResult{
            return procToDiff(name, proc, timestamp)
        }

        /**
         * Builds the entries in page order, and a null edge list gives an empty list rather than
         * null. Edges whose node typename is not the entry type are dropped, so three edges with
         * one of another type give two entries.
         */
        private fun mapMetrics(entries: List<LeaderboardFields.Edge>?): List<PlayerEntry>{
            entries?.let {
                val list = mutableListOf<PlayerEntry>()

                entries.forEach { entry ->
                    // Filter out unknown types
                    when (entry.node.__typename) {
                        LeaderboardEntry.leaderboardEntryType.name -> {
                            // Each entry of the page becomes one entry of the result.
                            entry.node.leaderboardEntry.let {
                                // The handle is null when the player has no public identity or no
                                // handle, while rank and stat value are passed as read.
                                list.add(
                                    LeaderboardEntryData(
                                    it.rank,
                                    it.statValueAsInt,
                                    // The entry selection that builds carries no participation
                                    // date and no avatar.
                                    0L,
                                    it.player.publicUser.publicIdentity?.handle?.fullHandle,
                                    null
                                )
                                )
                            }
                        }
                    }
                }
                return list
            }

            return emptyList()
        }

        /**
         * Always reports OK. When proc is null its edges are null too, so the entry list comes
         * back empty rather than failing, and the timestamp travels as the data field.
         */
        private fun procToDiff(name: String?, proc: LeaderboardFields?, timestamp: String?): LeaderboardEntriesResult{
            // The selection that builds has no info fields: both flags are false and the
            // recurrenceId is null.
            val isVersionSet = false

            return LeaderboardEntriesResult(
                status = LeaderboardStatus.OK,
                data = timestamp,
                entries = LeaderboardEntriesData(
                    name,
                    null,
                    false,
                    isVersionSet,
                    mapMetrics(proc?.edges)
                )
            )
        }

        /**
         * typeName here is the outer typename from safeResult. A null or unmatched value equals
         * neither known name and falls to the else branch, so f is never run.
         */
        private fun dispatch(typeName: String?, timestamp: String?, f: ()-> LeaderboardEntriesResult): LeaderboardEntriesResult {
            when (typeName) {
                Leaderboard.leaderboardType.name -> {
                    return f()
                }
                LeaderboardNotFound.type.name ->
                    return LeaderboardEntriesResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN_LEADERBOARD,
                        timestamp
                    )
                else -> {
                    Log.error("nf_leaderboard_utils", "Unknown typename: $typeName")
                    return LeaderboardEntriesResult(
                        null,
                        LeaderboardStatus.ERROR_UNKNOWN,
                        timestamp
                    )
                }
            }
        }
    }
}
