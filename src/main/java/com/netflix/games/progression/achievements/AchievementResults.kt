/*
 * Carries the achievements service's answer as one of two subclasses per call. Success fixes the
 * status to OK and holds the data; Failure holds the caller's status and null data. Callers
 * therefore check the status or the subclass before reading achievements or achievement.
 */
package com.netflix.games.progression.achievements

/** Outcome of [AchievementService.getAchievements]: the achievements when OK, and a message (the server trace id). */
sealed class AchievementsResult(
    val status: AchievementStatus,
    val achievements: List<Achievement>?,
    val message: String?
) {
    class Success(achievements: List<Achievement>, message: String?) :
        AchievementsResult(AchievementStatus.OK, achievements, message)

    class Failure(status: AchievementStatus, message: String?) : AchievementsResult(status, null, message)
}

/** Outcome of [AchievementService.unlockAchievement]: the unlocked achievement when OK. */
sealed class UnlockAchievementResult(
    val status: AchievementStatus,
    val achievement: Achievement?,
    val message: String?,
    val traceId: String?
) {
    /**
     * Unlike AchievementsResult, the unlock outcome keeps the trace id apart from the message.
     */
    class Success(achievement: Achievement, message: String?, traceId: String?) :
        UnlockAchievementResult(AchievementStatus.OK, achievement, message, traceId)

    class Failure(status: AchievementStatus, message: String?, traceId: String?) :
        UnlockAchievementResult(status, null, message, traceId)
}
