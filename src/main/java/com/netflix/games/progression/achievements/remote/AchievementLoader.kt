package com.netflix.games.progression.achievements.remote

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.logging.AchievementLogger
import com.netflix.games.progression.achievements.remote.AchievementResults.AchievementResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient

/**
 * Read receipts for [RemoteAchievementSource.loadAchievements]. The first commit's implementation is
 * [AchievementReceipts]; it stays out of the build until its mark-as-read mutation
 * (`graphql/data/SystemMetricsLoggerDelegate.kt`) builds. Until then every entry is answered
 * ERROR_UNAVAILABLE, the answer [AchievementReceipts] gives when the server returns no results, so
 * the entries keep their state and are sent again later.
 */
internal class AchievementLoader(
    private val profileId: String,
    private val entries: List<AchievementEntry>,
    private val client: GraphQLClient,
    private val reporter: AchievementLogger,
    private val tag: String?
) {
    fun read(): List<AchievementResult> = entries.map { AchievementResult.Failure(AchievementStatus.ERROR_UNAVAILABLE, it) }
}
