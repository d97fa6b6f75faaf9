/*
 * Declares the four notification preferences a push registration reports, each read as a plain yes
 * or no.
 */
package com.netflix.games.messaging.core

/**
 * The device's notification settings that a push registration reports, as
 * [com.netflix.games.messaging.notifications.NotificationManagerImpl] reads them.
 */
interface NotificationSettings {
    fun badgeEnabled(): Boolean

    fun soundEnabled(): Boolean

    fun alertEnabled(): Boolean

    fun vibrateOrSound(): Boolean
}
