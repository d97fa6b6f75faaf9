/*
 * The stages of a notification's life that the game reports.
 */
package com.netflix.games.messaging.notifications

enum class NotificationEvent {
  RECEIVED,
  PRESENTED,
  ACKNOWLEDGED,
  DISMISSED,
  IGNORED,
  SCHEDULED
}
