/*
 * Supplies the notification system with a factory whose lambda ignores both arguments and returns
 * null for every request.
 */
package com.netflix.games.progression.achievements.uiInfra.notification

import com.netflix.nfgsdk.internal.sdknotification.NotificationViewFactory

/**
 * The achievement notifications' views. No notification view of an achievement is in the first
 * commit: the unlock popup is shown by `AchievementPopupHost`, so this factory makes none.
 */
object AchievementNotificationUi {
    /**
     * Each call builds a new factory.
     */
    fun notificationFactory() = NotificationViewFactory { _, _ -> null }
}
