/*
 * Turns each achievement moment (opening the panel or list, unlocks, errors, notifications, read
 * receipts and delayed deliveries) into one typed event and passes it straight to a single
 * ClLogger, which defaults to a DefaultClLogger. Start and end methods pair up through a shared
 * action type and event name, so a panel, list or unlock start can be matched with its end. Every
 * event also carries the game-play session id and SDK type, read from the platform provider at the
 * moment of the call. Statuses are recorded by their enum name.
 */
package com.netflix.games.progression.achievements.logging

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.AchievementDelayedDelivery
import com.netflix.cl.model.event.discrete.game.mobile.AchievementError
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventEnd
import com.netflix.cl.model.event.discrete.game.mobile.AchievementEventStart
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.event.discrete.game.mobile.AchievementShowNotification
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.cl.model.game.AchievementMetadata
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.NotificationSource
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Keeps no state besides the logger, so calls may come in any order and each one emits exactly one
 * event.
 */
class ClAchievementLogger(private val logger: ClLogger = DefaultClLogger()) : AchievementLogger {

  /**
   * Panel starts name no achievements, so the id list is an empty array rather than null.
   */
  override fun logPanelStart(eventName: String) {
    logger.log(
        AchievementEventStart(
          eventName,
          emptyArray(),
          AchievementActionType.showAchievementsPanel,
          null,
          NetflixPlatformProvider.gamePlaySessionId,
          NetflixPlatformProvider.gameSdkType,
          null
        )
      )
  }

  /**
   * Panel ends report no duration or id, sending 0 and null, along with an empty achievement list.
   */
  override fun logPanelEnd(eventName: String, metrics: AchievementStatus, success: Boolean) {
    logger.log(
        AchievementEventEnd(
          null,
          0L,
          AchievementActionType.showAchievementsPanel,
          metrics.name,
          eventName,
          success,
          emptyArray(),
          null,
          NetflixPlatformProvider.gamePlaySessionId,
          NetflixPlatformProvider.gameSdkType,
          null
        )
      )
  }

  override fun logListStart(eventName: String) {
    logger.log(
        AchievementEventStart(
          eventName,
          emptyArray(),
          AchievementActionType.listAchievements,
          null,
          NetflixPlatformProvider.gamePlaySessionId,
          NetflixPlatformProvider.gameSdkType,
          null
        )
      )
  }

  override fun logUnlockStart(eventName: String, achievementId: String) {
    logger.log(
        AchievementEventStart(
          eventName,
          arrayOf(achievementId),
          AchievementActionType.achievementUnlock,
          null,
          NetflixPlatformProvider.gamePlaySessionId,
          NetflixPlatformProvider.gameSdkType,
          null
        )
      )
  }

  /**
   * A null achievement list stays null in the event, while an empty one becomes an empty array.
   * Otherwise each achievement is reduced to its name, so three achievements give a three-name
   * array.
   */
  override fun logListEnd(
    eventName: String,
    uiType: String?,
    metrics: AchievementStatus,
    achievements: List<Achievement>?,
    success: Boolean,
    metadata: AchievementMetadata?
  ) {
    logger.log(
        AchievementEventEnd(
          uiType,
          0L,
          AchievementActionType.listAchievements,
          metrics.name,
          eventName,
          success,
          achievements?.map { it.name }?.toTypedArray(),
          metadata,
          NetflixPlatformProvider.gamePlaySessionId,
          NetflixPlatformProvider.gameSdkType,
          null
        )
      )
  }

  /**
   * The Int execution time is widened to Long, so 1500 becomes 1500L, and the single achievement
   * id is wrapped in a one-element array.
   */
  override fun logUnlockEnd(
    eventName: String,
    eventId: String?,
    metrics: AchievementStatus,
    achievementId: String,
    timeToExecutionMs: Int,
    success: Boolean,
    metadata: AchievementMetadata?
  ) {
    logger.log(
        AchievementEventEnd(
          eventId,
          timeToExecutionMs.toLong(),
          AchievementActionType.achievementUnlock,
          metrics.name,
          eventName,
          success,
          arrayOf(achievementId),
          metadata,
          NetflixPlatformProvider.gamePlaySessionId,
          NetflixPlatformProvider.gameSdkType,
          null
        )
      )
  }

  /**
   * A null payload becomes an empty array, and any other payload becomes a one-element array.
   */
  override fun logError(
    metrics: AchievementStatus,
    actionType: AchievementActionType,
    errorCode: Int,
    payload: String?,
    cause: Throwable,
    assetId: String?
  ) {
    // The status supplies both the error name and, through its errorCode, the code string. The
    // stack trace comes from a new Exception wrapping cause, whose message is the cause's message
    // or, when that is null, the status name. The logged trace therefore shows the wrapper
    // followed by the cause.
    logger.log(
        AchievementError(
          actionType,
          0L,
          metrics.name,
          listOfNotNull(payload).toTypedArray(),
          0L,
          0L,
          null,
          ErrorType.achievementsApi,
          assetId,
          ErrorDetails(
            metrics.name,
            metrics.errorCode.toString(),
            null,
            Log.getStackTraceString(Exception(cause.message ?: metrics.name, cause)),
            null
          ),
          NetflixPlatformProvider.gamePlaySessionId,
          NetflixPlatformProvider.gameSdkType,
          null
        )
      )
  }

  /**
   * The NotificationSource is passed through as the event's message source, and the single
   * achievementId sits beside the full id list.
   */
  override fun logShowNotification(
    achievementId: String,
    messageId: NotificationSource,
    achievementIds: List<String>,
    metadata: AchievementMetadata?
  ) {
    logger.log(
      AchievementShowNotification(
        AchievementActionType.showAchievementNotification,
        achievementId,
        achievementIds.toTypedArray(),
        metadata,
        messageId,
        NetflixPlatformProvider.gamePlaySessionId,
        NetflixPlatformProvider.gameSdkType,
        null
      )
    )
  }

  /**
   * lastNotificationId is widened to Long, and the single messageId is wrapped in a one-element
   * array.
   */
  override fun logReadReceipt(
    metrics: AchievementStatus,
    messageId: String,
    lastNotificationId: Int,
    metadata: AchievementMetadata?,
    notificationId: String?,
    assetId: String?
  ) {
    logger.log(
      AchievementReadReceipt(
        assetId,
        lastNotificationId.toLong(),
        AchievementActionType.achievementReadReceipt,
        metrics.name,
        notificationId,
        arrayOf(messageId),
        metadata,
        NetflixPlatformProvider.gamePlaySessionId,
        NetflixPlatformProvider.gameSdkType,
        null
      )
    )
  }

  /**
   * Delayed deliveries are tagged with the unlock action type, and the Int delay is widened to
   * Long, so 250 becomes 250L.
   */
  override fun logDelayedDelivery(
    sentDelayMs: Int,
    achievementId: String,
    achievementIds: List<String>,
    metadata: AchievementMetadata?,
    messageId: String?
  ) {
    logger.log(
        AchievementDelayedDelivery(
          messageId,
          sentDelayMs.toLong(),
          AchievementActionType.achievementUnlock,
          achievementId,
          null,
          achievementIds.toTypedArray(),
          metadata,
          NetflixPlatformProvider.gamePlaySessionId,
          NetflixPlatformProvider.gameSdkType,
          null
        )
      )
  }
}
