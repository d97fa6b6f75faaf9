/*
 * The game-facing push notification calls; implementations receive the messaging token and event
 * reports with the notification's JSON data.
 */
package com.netflix.games.messaging.notifications

/**
 * Push notifications: the game hands over its messaging token and reports what happens to the
 * notifications it shows.
 */
interface NotificationsApi {
  fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String)

  fun registerNotificationToken(notificationToken: String)
}
