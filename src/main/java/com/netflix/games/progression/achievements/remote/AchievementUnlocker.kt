/*
 * Sends one unlock mutation for a batch of stored achievement entries and converts the server's
 * per-achievement answers into results. unlock() checks for a profile, stamps one input per entry
 * with the current time, and runs the mutation through the client. An ApolloException from the
 * call or from reading the response goes to failWith, which logs once and fails every entry with
 * the exception message. Returned items are matched back to requested entries by name through
 * findEntry: success items give an updated copy of the entry, known error types give failures with
 * the trace id, and anything unmatched is dropped.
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
import com.netflix.nfgsdk.internal.graphql.data.UnlockAchievementsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.PushNotificationsRegistrationType as ArchivedAchievementError
import com.netflix.nfgsdk.internal.graphql.data.type.SampleEventArgs as UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockInput as UnlockAchievementInput
import com.netflix.nfgsdk.internal.graphql.data.type.UnlockSuccessType as UnlockAchievementSuccess
import com.netflix.nfgsdk.internal.graphql.impl.traceId

/**
 * profileId gates the call, entries is the batch that results refer back to, and metricName goes
 * to the client and to every error log.
 */
class AchievementUnlocker(
    private val profileId: String?,
    private val entries: List<AchievementEntry>,
    private val client: NfgSdk,
    private val reporter: UnreadReporter,
    private val metricName: String?
) {
    /**
     * Results can be fewer than entries, because unmatched success items, errors for unrequested
     * names and unknown typenames are all skipped.
     */
    suspend fun unlock(): List<AchievementResult> {
        // With no profile, nothing is sent and every entry fails with
        // ERROR_USER_PROFILE_NOT_SELECTED.
        if (profileId == null) {
            return failuresFor(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, entries, null, null)
        }

        val requests = mutableListOf<UnlockAchievementInput>()
        entries.forEach {
            // One input per entry, in entry order, each with the same kind of client-side time
            // text.
            requests.add(UnlockAchievementInput(it.name, AchievementTime.now().toString()))
        }
        val mutation = UnlockAchievementsMutation(requests)

        val response = try {
            // Only ApolloException is caught here; any other throwable propagates to the caller.
            client.executeMutation(mutation, RequestPriority.NORMAL, profileId, false, metricName)
        } catch (e: ApolloException) {
            return failWith(e)
        }

        return try {
            val success = response.data?.ngpAchievementUnlock
            val logId = response.traceId()
            // A null data block or an empty list fails every entry as ERROR_INTERNAL, with the
            // trace id attached.
            if (success.isNullOrEmpty()) {
                failuresFor(AchievementStatus.ERROR_INTERNAL, entries, null, logId)
            } else {
                mutableListOf<AchievementResult>().apply {
                    success.mapNotNull {
                        // The typename string picks which nullable variant field carries this
                        // item's payload.
                        if (it.typename == UnlockAchievementSuccess.type.name) {
                            val resultId = it.onNGPAchievementUnlockSuccess?.achievementName
                            val requestResult = it.onNGPAchievementUnlockSuccess
                            val original: AchievementEntry? = findEntry(resultId, entries)
                            // A success item with no payload, or one naming an achievement that
                            // was not requested, produces no result.
                            if (requestResult == null || original == null) {
                                null
                            } else if (original.name == requestResult.achievementName) {
                                // Store the server's unlock time and mark the entry for a user notification
                                original.copy(
                                    unlockTimestamp = AchievementTime.convertRfc3339ToUnixTime(requestResult.unlockedAt.toString(),
                                        AchievementActionType.achievementUnlock, original.name, reporter),
                                    state = AchievementState.UNLOCKED_NOTIFY_USER
                                ).let { unlocked -> AchievementResult.Success(unlocked, logId) }
                            } else {
                                val uuid = requestResult.achievementName
                                val e = IllegalStateException("mismatch ${original.name} of $uuid ")
                                // The mismatch is logged under the unlock action with the server's
                                // name as identifier, and the item yields nothing.
                                reporter.logError(AchievementStatus.ERROR_INTERNAL, AchievementActionType.achievementUnlock,
                                    0, uuid, e, metricName)
                                null
                            }
                        } else if (it.typename == UnknownAchievementError.type.name) {
                            val id = it.onNGPAchievementUnknownAchievementError?.achievementName
                            val message = it.onNGPAchievementUnknownAchievementError?.message
                            // A matching entry becomes an ERROR_UNKNOWN_ACHIEVEMENT Failure
                            // carrying the server message and the trace id; other names are
                            // dropped.
                            findEntry(id, entries)?.let { failure ->
                                AchievementResult.Failure(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                                    metadata = failure, diagnostic = message, logId = logId)
                            }
                        } else if (it.typename == ArchivedAchievementError.type.name) {
                            val id = it.onNGPAchievementArchivedAchievementError?.achievementName
                            val message = it.onNGPAchievementArchivedAchievementError?.message
                            // Matched like the unknown-achievement case, but reported as
                            // ERROR_ARCHIVED_ACHIEVEMENT.
                            findEntry(id, entries)?.let { failure ->
                                AchievementResult.Failure(AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT,
                                    metadata = failure, diagnostic = message, logId = logId)
                            }
                        } else {
                            // Any other typename contributes no result.
                            null
                        }
                    }.also { list -> addAll(list) }
                }
            }
        } catch (e: ApolloException) {
            // Errors thrown while reading the response fail the batch the same way as a failed
            // call.
            failWith(e)
        }
    }

    private fun findEntry(id: String?, entries: List<AchievementEntry>): AchievementEntry? {
        // Returns the first entry with a name equal to id. A null or unknown id gives null, and
        // duplicate names resolve to the first match.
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
        // An ApolloNetworkException becomes ERROR_NETWORK, and every other ApolloException becomes
        // ERROR_INTERNAL.
        val metric = AchievementStatus.ERROR_INTERNAL.let {
            if (e is ApolloNetworkException) {
                AchievementStatus.ERROR_NETWORK
            } else it
        }
        // A single error log covers the batch and uses the entries list's string form as its
        // identifier.
        reporter.logError(metric, AchievementActionType.achievementUnlock, 0, entries.toString(), e, metricName)
        // Every entry receives the exception message as its diagnostic, with no trace id because
        // no response was read.
        return failuresFor(metric, entries, e.message, null)
    }
}
