package com.netflix.games.progression.achievements.remote

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.AchievementTime
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.db.AchievementState
import com.netflix.games.progression.achievements.logging.UnreadReporter
import com.netflix.games.progression.achievements.remote.AchievementResults.AchievementResult
import com.netflix.mediaclient.service.net.http.request.RequestPriority
import com.netflix.nfgsdk.internal.graphql.client.NfgSdk
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLoggerDelegate as MarkAchievementsReadMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ArchivedAchievementReadError
import com.netflix.nfgsdk.internal.graphql.data.type.MarkAchievementReadInput
import com.netflix.nfgsdk.internal.graphql.data.type.MarkAchievementReadSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.UnknownAchievementError
import com.netflix.nfgsdk.internal.graphql.impl.getLogId

/**
 * Sends read receipts for all entries in one batched mutation and matches each server result back
 * to the entry it was requested for.
 */
class AchievementReceipts(
    private val profileId: String?,
    private val entries: List<AchievementEntry>,
    private val client: NfgSdk,
    private val reporter: UnreadReporter,
    private val metricName: String
) {
    /**
     * An ApolloException never escapes; it becomes one Failure per entry. The result can be
     * shorter than entries: with three entries and one recognised result, one result comes back.
     */
    suspend fun read(): List<AchievementResult> {
        // Without a profile no request is sent, and every entry fails.
        if (profileId == null) {
            return failuresFor(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED, entries, null, null)
        }

        val requests = mutableListOf<MarkAchievementReadInput>()
        entries.forEach {
            // The client time only goes out with the request; the stored notifiedAt comes from the
            // server's readAt.
            requests.add(MarkAchievementReadInput(it.achievementId, AchievementTime.now()))
        }
        val query = MarkAchievementsReadMutation(requests)

        val response = try {
            client.execute(query, RequestPriority.NORMAL, profileId, false, metricName)
        } catch (e: ApolloException) {
            // No response exists here, so these failures carry no logId.
            return failWith(e)
        }

        return try {
            val success = response.data?.results
            val logId = getLogId(response)
            if (success.isNullOrEmpty()) {
                // A null or empty result list fails every entry with ERROR_UNAVAILABLE, unlike the
                // unlock path, and keeps the logId.
                failuresFor(AchievementStatus.ERROR_UNAVAILABLE, entries, null, logId)
            } else {
                mutableListOf<AchievementResult>().apply {
                    success.mapNotNull {
                        if (it.__typename == MarkAchievementReadSuccess.type.name) {
                            val resultId = it.onSuccess?.achievementId
                            val requestResult = it.onSuccess
                            // If entries holds duplicate ids, the first matching entry is always
                            // used.
                            val original: AchievementEntry? = findEntry(resultId, entries)
                            // A result with no success payload, or for an id that was not
                            // requested, is dropped.
                            if (requestResult == null || original == null) {
                                null
                            } else if (original.achievementId == requestResult.achievementId) {
                                // Store the server's read time and mark the user as notified
                                original.copy(
                                    notifiedAt = AchievementTime.parseTime(requestResult.readAt.toString(),
                                        AchievementActionType.achievementReadReceipt, original.achievementId, reporter),
                                    state = AchievementState.UNLOCKED_NOTIFIED
                                ).let { unlocked -> AchievementResult.Success(unlocked, logId) }
                            } else {
                                // A mismatch is reported as ERROR_INTERNAL under the returned id,
                                // and the item is dropped.
                                val uuid = requestResult.achievementId
                                val e = IllegalStateException("mismatch ${original.achievementId} of $uuid ")
                                reporter.report(AchievementStatus.ERROR_INTERNAL, AchievementActionType.achievementReadReceipt,
                                    0, uuid, e, metricName)
                                null
                            }
                        } else if (it.__typename == UnknownAchievementError.type.name) {
                            val id = it.onError?.achievementId
                            val message = it.onError?.message
                            // Per-item error failures here carry no logId.
                            findEntry(id, entries)?.let { failure ->
                                AchievementResult.Failure(AchievementStatus.ERROR_UNKNOWN_ACHIEVEMENT,
                                    metadata = failure, diagnostic = message)
                            }
                        } else if (it.__typename == ArchivedAchievementReadError.type.name) {
                            val id = it.onError?.achievementId
                            // The id comes from onError, but the message comes from
                            // onArchivedError.
                            val message = it.onArchivedError?.message
                            findEntry(id, entries)?.let { failure ->
                                AchievementResult.Failure(AchievementStatus.ERROR_ARCHIVED_ACHIEVEMENT,
                                    metadata = failure, diagnostic = message)
                            }
                        } else {
                            // Result types not listed above are dropped without a report.
                            null
                        }
                    }.also { list -> addAll(list) }
                }
            }
        } catch (e: ApolloException) {
            // Covers an ApolloException thrown while reading the response.
            failWith(e)
        }
    }

    private fun findEntry(id: String?, entries: List<AchievementEntry>): AchievementEntry? {
        return entries.find { it.achievementId == id }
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
        // Network exceptions map to ERROR_NETWORK; all others map to ERROR_INTERNAL.
        val metric = AchievementStatus.ERROR_INTERNAL.let {
            if (e is ApolloNetworkException) {
                AchievementStatus.ERROR_NETWORK
            } else it
        }
        // One report covers the whole batch, keyed by the string form of the entries.
        reporter.report(metric, AchievementActionType.achievementReadReceipt, 0, entries.toString(), e, metricName)
        // The exception message is reported but not attached to the failures as a diagnostic.
        return failuresFor(metric, entries, null, null)
    }
}
