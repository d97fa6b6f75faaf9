/*
 * Outcome of one unlock. Unlike UnlockAchievementResult, it always carries the achievement, on
 * failure too, so a failed unlock still says which achievement it was.
 */
package com.netflix.games.progression.achievements

/** Outcome of [com.netflix.games.progression.achievements.unlock.AchievementUnlocker.unlock]. */
sealed class UnlockResult(val statusCode: AchievementStatus, val achievement: Achievement, val traceId: String?) {
    class Success(achievement: Achievement, traceId: String?) : UnlockResult(AchievementStatus.OK, achievement, traceId)

    /**
     * traceId may be left out and is then null.
     */
    class Failure(statusCode: AchievementStatus, achievement: Achievement, traceId: String? = null) :
        UnlockResult(statusCode, achievement, traceId)
}
