/*
 * Wraps the server's answer for each requested entry. Both subclasses keep the status, entry and
 * trace id in shared fields, so callers read them without a cast.
 */
package com.netflix.games.progression.achievements.remote

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry

/** Results of the batched achievement mutations ([AchievementUnlocker], [AchievementReceipts]). */
object AchievementResults {
    /** The outcome for one requested entry: on success the entry as the server left it. */
    sealed class AchievementResult(val statusCode: AchievementStatus, val entry: AchievementEntry?, val traceId: String?) {
        /**
         * logId is stored as traceId.
         */
        class Success(entry: AchievementEntry, logId: String?) : AchievementResult(AchievementStatus.OK, entry, logId)

        /**
         * Only Failure carries diagnostic. Its entry, named metadata here, may be null, and
         * diagnostic and logId default to null.
         */
        class Failure(
            status: AchievementStatus,
            metadata: AchievementEntry?,
            val diagnostic: String? = null,
            logId: String? = null
        ) : AchievementResult(status, metadata, logId)
    }
}
