package com.netflix.nfgsdk.internal

import android.content.Intent
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log

/**
 * Reads the intent that started the game's activity before the SDK's screens open: the data of a
 * notification tap that launched the game (NotificationClickActivity's "notification_data") goes to
 * the SDK's notifications API once, as the tap that opened the game.
 */
object IntentHandler {
    fun handleIntent(intent: Intent?) {
        Log.d("nf_IntentHandler", "launch intent: action=${intent?.action} data=${intent?.data}")
        intent?.getStringExtra("notification_data")?.let {
            intent.removeExtra("notification_data")
            NetflixGames.instance.notificationsApi.handleNotificationEvent(NotificationEvent.ACKNOWLEDGED, it)
        }
    }
}
