/*
 * The server-side contract. Two batch calls take a profile and entries and return results for each
 * entry. fetchAchievements returns the profile's whole list in one Result, and setClient hands
 * over a GraphQLClient.
 */
package com.netflix.games.progression.achievements.remote

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.remote.AchievementResults.AchievementResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient

/** The server side of achievements, implemented by [RemoteAchievementSource]. */
interface AchievementSource {
    /** Unlocks [achievements] on the server; one result per entry the server answered for. */
    suspend fun updateAchievements(profileId: String, achievements: List<AchievementEntry>, tag: String?): List<AchievementResult>

    fun setClient(client: GraphQLClient)

    /** Marks [achievements] as read (the player was notified) on the server. */
    suspend fun loadAchievements(profileId: String, achievements: List<AchievementEntry>, tag: String?): List<AchievementResult>

    /**
     * tag may be null. The answer is Success with the list or Error with none.
     */
    suspend fun fetchAchievements(profileId: String, tag: String?): Result

    /** The profile's achievements as the server holds them. */
    sealed class Result(val statusCode: AchievementStatus, val achievements: List<AchievementEntry>?, val traceId: String?) {
        /**
         * Success fixes the status to OK and is the only Result with a non-null achievements list.
         */
        class Success(achievements: List<AchievementEntry>, traceId: String?) : Result(AchievementStatus.OK, achievements, traceId)

        /**
         * Error carries no list and, by default, no trace id.
         */
        class Error(status: AchievementStatus, traceId: String? = null) : Result(status, null, traceId)
    }
}
