package com.netflix.fcm

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log

/**
 * Receives notification clicks and forwards them to the app's launch intent.
 */
class NotificationClickActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val action = intent.action
        val eventDataJson = intent.getStringExtra("com.netflix.fcm.EXTRA_DATA")

        // Only this action is acknowledged and forwarded. Any other action is logged and dropped.
        if (action == "com.netflix.fcm.NOTIFICATION_CLICKED") {
            // A missing extra is reported as the empty JSON object "{}".
            NetflixGames.getInstance().notificationsApi
                .handleNotificationEvent(NotificationEvent.ACKNOWLEDGED, eventDataJson ?: "{}")

            Log.info(TAG, "Notification clicked: $eventDataJson")
            // This can be null. In that case nothing is started, although the event has already
            // been acknowledged.
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
            // Launch the app's main starting activity
            launchIntent?.apply {
                // Passes the raw extra, which may be null, rather than the "{}" fallback.
                putExtra("notification_data", eventDataJson)
                // Reuse the activity if it is already at the top of the stack.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(this)
            }
        } else {
            Log.warn(TAG, "Unknown action received: $action")
        }
    }

    companion object {
        private const val TAG = "nf_NotificationActionReceiver"
    }
}
