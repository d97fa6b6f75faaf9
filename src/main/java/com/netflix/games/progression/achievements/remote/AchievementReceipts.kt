/*
 * Sends one mark-as-read mutation for a whole batch of stored achievement entries and turns the
 * server's per-achievement answers into results. read() checks for a profile, builds one input per
 * entry, and runs the mutation through the client. Any ApolloException, whether thrown by the call
 * or while reading the response, goes to failWith, which logs once and fails every entry. Each
 * returned item is matched back to a requested entry by name through findEntry: success items give
 * an updated copy of the entry, known error types give failures, and anything unmatched is
 * dropped.
 */
package com.netflix.games.progression.achievements.remote

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.AchievementUtil as AchievementTime
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.logging.AchievementLogger as UnreadReporter
import com.netflix.games.progression.achievements.remote.AchievementResults.AchievementResult
import com.netflix.mediaclient.network.volley.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as NfgSdk
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate as MarkAchievementsReadMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeDataAccess as ArchivedAchievementReadError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_MarkAsReadInput as MarkAchievementReadInput
import com.netflix.nfgsdk.internal.graphql.data.type.SummaryStatistics as MarkAchievementReadSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEventArgs as UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.impl.traceId

/**
 * profileId gates the whole call, entries is the batch every result refers back to, and metricName
 * goes both to the client and to every error log.
 */
class AchievementReceipts(
    private val profileId: String?,
    private val entries: List<AchievementEntry>,
    private val client: NfgSdk,
    private val reporter: UnreadReporter,
    private val metricName: String?
) {
    /**
     * The list can be shorter than entries: a success item with no payload or no matching entry,
     * an error naming an unrequested achievement, and an unknown typename each add nothing.
     */
    suspend fun read(): List<AchievementResult> {
        // With no profile, no request is sent and every entry fails with
        // ERROR_USER_PROFILE_NOT_SELECTED and no trace id.
        if (profileId == null) {
            return failuresFor(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, entries, null, null)
        }

        val requests = mutableListOf<MarkAchievementReadInput>()
        entries.forEach {
            // Each input holds the entry name and the current time as text, so three entries
            // become three inputs in a single mutation.
            requests.add(MarkAchievementReadInput(it.name, AchievementTime.now().toString()))
        }
        val query = MarkAchievementsReadMutation(requests)

        val response = try {
            // Only ApolloException is caught here, and it ends the call through failWith.
            client.executeMutation(query, RequestPriority.NORMAL, profileId, false, metricName)
        } catch (e: ApolloException) {
            return failWith(e)
        }

        return try {
            // A missing data block and an empty list both take the isNullOrEmpty branch below,
            // failing every entry as ERROR_UNAVAILABLE.
            val success = response.data?.ngpAchievement_unlockedMarkAsRead
            // The trace id is read once and attached to each success and to the blanket
            // ERROR_UNAVAILABLE failures.
            val logId = response.traceId()
            if (success.isNullOrEmpty()) {
                failuresFor(AchievementStatus.ERROR_UNAVAILABLE, entries, null, logId)
            } else {
                mutableListOf<AchievementResult>().apply {
                    success.mapNotNull {
                        // The typename string decides which of the nullable variant fields holds
                        // this item's data.
                        if (it.__typename == MarkAchievementReadSuccess.type.name) {
                            val resultId = it.onNGPAchievement_MarkAsReadSuccess?.achievementName
                            val requestResult = it.onNGPAchievement_MarkAsReadSuccess
                            val original: AchievementEntry? = findEntry(resultId, entries)
                            // A success item without a payload, or one whose name matches no
                            // requested entry, is dropped instead of being reported.
                            if (requestResult == null || original == null) {
                                null
                            } else if (original.name == requestResult.achievementName) {
                                // Store the server's read time and mark the user as notified
                                original.copy(
                                    notificationTimestamp = AchievementTime.convertRfc3339ToUnixTime(requestResult.readAt.toString(),
                                        AchievementActionType.achievementReadReceipt, original.name, reporter),
                                    state = AchievementState.UNLOCKED_NOTIFIED
                                ).let { unlocked -> AchievementResult.Success(unlocked, logId) }
                            } else {
                                val uuid = requestResult.achievementName
                                val e = IllegalStateException("mismatch ${original.name} of $uuid ")
                                // The mismatch is logged as ERROR_INTERNAL with the server's name
                                // as identifier, and the item yields no result.
                                reporter.logError(AchievementStatus.ERROR_INTERNAL, AchievementActionType.achievementReadReceipt,
                                    0, uuid, e, metricName)
                                null
                            }
                        } else if (it.__typename == UnknownAchievementError.type.name) {
                            val id = it.onNGPAchievement_UnknownAchievementError?.achievementName
                            val message = it.onNGPAchievement_UnknownAchievementError?.message
                            // An error whose name matches a requested entry becomes a Failure with
                            // the server message as diagnostic; other names are dropped.
                            findEntry(id, entries)?.let { failure ->
                                AchievementResult.Failure(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                                    metadata = failure, diagnostic = message)
                            }
                        } else if (it.__typename == ArchivedAchievementReadError.type.name) {
                            val id = it.onNGPAchievement_AchievementLockedError?.achievementName
                            val message = it.onNGPAchievement_AchievementLockedError?.message
                            // Matched the same way as the unknown-achievement case, but reported
                            // as ERROR_ARCHIVED_ACHIEVEMENT.
                            findEntry(id, entries)?.let { failure ->
                                AchievementResult.Failure(AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT,
                                    metadata = failure, diagnostic = message)
                            }
                        } else {
                            // Unrecognized typenames add nothing to the results.
                            null
                        }
                    }.also { list -> addAll(list) }
                }
            }
        } catch (e: ApolloException) {
            // An ApolloException raised while reading the response data is handled the same way as
            // a failed call.
            failWith(e)
        }
    }

    private fun findEntry(id: String?, entries: List<AchievementEntry>): AchievementEntry? {
        // Returns the first entry whose name equals id. A null id or an unknown name gives null,
        // and when names are duplicated the first entry always wins.
        return entries.find { it.name == id }
    }

    // Reports the same failure for every requested entry
    private fun failuresFor(
        metric: AchievementStatus,
        entries: List<AchievementEntry>,
        diagnostic: String?,
        logId: String?
    ): List<AchievementResult> {
        return entries.map {
            AchievementResult.Failure(metric, it, diagnostic = diagnostic, logId = logId)
        }
    }

    private fun failWith(e: ApolloException): List<AchievementResult> {
        // An ApolloNetworkException maps to ERROR_NETWORK, and any other ApolloException maps to
        // ERROR_INTERNAL.
        val metric = AchievementStatus.ERROR_INTERNAL.let {
            if (e is ApolloNetworkException) {
                AchievementStatus.ERROR_NETWORK
            } else it
        }
        // One log line covers the whole batch and uses the entries' string form as its identifier.
        reporter.logError(metric, AchievementActionType.achievementReadReceipt, 0, entries.toString(), e, metricName)
        // These failures carry neither a diagnostic nor a trace id.
        return failuresFor(metric, entries, null, null)
    }
}
