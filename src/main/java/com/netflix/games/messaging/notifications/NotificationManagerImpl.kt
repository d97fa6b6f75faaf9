/*
 * Answers NotificationSettings queries from the device state, reading the notification channel and
 * permission through NotificationManagerCompat and the ringer mode through AudioManager. Instances
 * come only from the companion create.
 */
package com.netflix.games.messaging.notifications

import android.content.Context
import android.media.AudioManager

import androidx.core.app.NotificationManagerCompat

import com.netflix.games.tracing.Tracer
import com.netflix.games.tracing.Tracing
import com.netflix.games.messaging.core.NotificationSettings

/**
 * Methods and utilities concerning local notification management
 *  @property tracer The [Tracer] to use
 */
internal class NotificationManagerImpl private constructor(
        context: Context,
        override val tracer: Tracer,
        override val tag: String = "NotificationManagerImpl"
) : Tracing, NotificationSettings {

    // ---===---  Internals  ---===--- //

    private val notificationManager = NotificationManagerCompat.from(context)
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    // ---===---  Notification Settings  ---===--- //

    override fun badgeEnabled(): Boolean {
        // A missing channel gives false, and so does an API level below 26, where
        // getNotificationChannel returns null.
        val channel = notificationManager.getNotificationChannel("netflix_notifications")
        return channel?.canShowBadge() ?: false
    }

    /**
     * True only in normal ringer mode, so vibrate and silent both count as no sound.
     */
    override fun soundEnabled() =
        audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL

    override fun alertEnabled(): Boolean {
        trace("areNotificationsEnabled()")
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * False only when the ringer is silent.
     */
    override fun vibrateOrSound() = audioManager.ringerMode.let {
        it == AudioManager.RINGER_MODE_VIBRATE || it == AudioManager.RINGER_MODE_NORMAL
    }

    companion object {
        /**
         * The constructor is private, so this supplies a NoOpLogger as the tracer and keeps the
         * default tag.
         */
        fun create(context: Context): NotificationManagerImpl = NotificationManagerImpl(context, com.netflix.games.NoOpLogger())
    }
}
