/*
 * Records the achievements API's events. Panel, list and unlock calls each log a start and an end,
 * and the end adds the resulting status and a success flag. Errors, shown notifications, read
 * receipts and delayed deliveries have one call each. Metadata arguments are nullable;
 * AchievementDao.getAchievementMetadata yields null when there is no profile or no names.
 */
package com.netflix.games.progression.achievements.logging

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus

/** CL events of the achievements API; implemented by [ClAchievementLogger]. */
interface AchievementLogger {
    fun logPanelStart(eventName: String)

    /**
     * metrics is the call's final status; success is passed separately.
     */
    fun logPanelEnd(eventName: String, metrics: AchievementStatus, success: Boolean)

    fun logListStart(eventName: String)

    fun logUnlockStart(eventName: String, achievementId: String)

    /**
     * achievements is nullable, matching AchievementsResult.achievements, which Failure leaves
     * null.
     */
    fun logListEnd(
        eventName: String,
        uiType: String?,
        metrics: AchievementStatus,
        achievements: List<Achievement>?,
        success: Boolean,
        metadata: AchievementMetadata?
    )

    /**
     * timeToExecutionMs is whole milliseconds held in an Int.
     */
    fun logUnlockEnd(
        eventName: String,
        eventId: String?,
        metrics: AchievementStatus,
        achievementId: String,
        timeToExecutionMs: Int,
        success: Boolean,
        metadata: AchievementMetadata?
    )

    /**
     * errorCode is given apart from metrics, and cause must be non-null.
     */
    fun logError(
        metrics: AchievementStatus,
        actionType: AchievementActionType,
        errorCode: Int,
        payload: String?,
        cause: Throwable,
        assetId: String?
    )

    /**
     * Takes one achievementId plus the list achievementIds, so a single notification can name
     * several achievements.
     */
    fun logShowNotification(
        achievementId: String,
        messageId: NotificationSource,
        achievementIds: List<String>,
        metadata: AchievementMetadata?
    )

    fun logReadReceipt(
        metrics: AchievementStatus,
        messageId: String,
        lastNotificationId: Int,
        metadata: AchievementMetadata?,
        notificationId: String?,
        assetId: String?
    )

    /**
     * sentDelayMs is whole milliseconds; messageId may be null.
     */
    fun logDelayedDelivery(
        sentDelayMs: Int,
        achievementId: String,
        achievementIds: List<String>,
        metadata: AchievementMetadata?,
        messageId: String?
    )
}
