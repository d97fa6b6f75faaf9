/*
 * Turns a dismiss broadcast into a DISMISSED event on the SDK's notifications API.
 */
package com.netflix.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent

/**
 * Told by the system when the player swipes away a notification that [NotificationPresenter]
 * showed; reports it as DISMISSED with the notification's data, as
 * [NotificationClickActivity] reports a click.
 */
class NotificationDismissActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast with any other action is ignored.
        if (intent.action == "com.netflix.fcm.NOTIFICATION_DISMISSED") {
            // Without the data extra, an empty JSON object is reported. getInstance also asks the
            // platform to start.
            NetflixGames.getInstance().notificationsApi
                .handleNotificationEvent(NotificationEvent.DISMISSED, intent.getStringExtra("com.netflix.fcm.EXTRA_DATA") ?: "{}")
        }
    }
}
