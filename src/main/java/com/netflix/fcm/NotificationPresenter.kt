/*
 * Turns a push message's string map into a displayed Android notification. The map is serialized
 * once to JSON. That JSON is reported as a received event, attached to both the tap intent and the
 * dismiss intent, and reported again as presented just before posting. A channel taken from the
 * message type is created, and the notification is posted under an id derived from the collapse
 * key.
 */
package com.netflix.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.json.JSONObject
import com.netflix.fcm.NotificationClickActivity as NotificationActivity
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.R
import kotlin.random.Random

object NotificationPresenter {

    private const val LOG_TAG = "nf_NotificationPresenter"

    /**
     * Builds and displays a push notification based on the data payload from a message.
     *
     * This function extracts various fields from the data map (such as title, body, etc.) to construct
     * the notification. It logs the event via the Netflix Games API and creates the necessary
     * Android [Notification] to be displayed.
     *
     * @param context The application context.
     * @param data The data payload of the push message received.
     */
    fun showNotification(context: Context, data: Map<String, String>) {
        // The same JSON string is reused for both events and both intent extras, so every consumer
        // sees an identical payload.
        val rawData = JSONObject().apply {
            data.forEach { (key, value) -> put(key, value) }
        }.toString()

        NetflixGames.instance.notificationsApi.handleNotificationEvent(
            NotificationEvent.RECEIVED,
            rawData
        )

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        Log.i(LOG_TAG, "notificationManager ${notificationManager}")

        // The content title comes from the "title" key and the content text from "text", falling
        // back to "body"; with neither key the text stays null.
        val ticker = data["title"] ?: "title:null"
        val title = data["text"] ?: data["body"]
        // A message with a "type" goes to a channel named by that value, used as both id and
        // visible name; without one, all messages share the default channel.
        val channelId = data["type"] ?: "netflix_notifications"
        val channelName = data["type"] ?: "Netflix Notifications"

        val clickIntent = Intent(context, NotificationActivity::class.java).apply {
            action = "com.netflix.fcm.NOTIFICATION_CLICKED"
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("com.netflix.fcm.EXTRA_DATA", rawData)
        }

        val dismissIntent =
            Intent(context, NotificationDismissActionReceiver::class.java).apply {
                action = "com.netflix.fcm.NOTIFICATION_DISMISSED"
                putExtra("com.netflix.fcm.EXTRA_DATA", rawData)
            }

        // Equal collapse keys give equal ids, so a newer message replaces the earlier
        // notification; without a key, a random id keeps each notification separate.
        val notifyId = data["collapse_key"]?.hashCode() ?: Random.nextInt()

        // Using notifyId as the request code together with FLAG_UPDATE_CURRENT makes a replacing
        // notification refresh the extras of the existing pending intent.
        val contentPendingIntent = PendingIntent.getActivity(
            context,
            notifyId,
            clickIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val deletePendingIntent = PendingIntent.getBroadcast(
            context,
            notifyId,
            dismissIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationBuilder = Notification.Builder(context, channelId).apply {
            setTicker(ticker)
            setAutoCancel(true)
            setContentTitle(ticker)
            if (title != null) {
                setContentText(title)
            }
            setContentText(title)

            // getIdentifier returns 0 when no drawable has this name, so the app's own icon is
            // used instead.
            val iconId = context.resources.getIdentifier(
                "ic_netflix_notification",
                "drawable",
                context.packageName
            )

            setSmallIcon(if (iconId != 0) iconId else context.applicationInfo.icon)
            setColor(context.resources.getColor(R.color.brand_red, context.theme))
            setOnlyAlertOnce(true)
            setVisibility(Notification.VISIBILITY_PUBLIC)
            setContentIntent(contentPendingIntent)
            setDeleteIntent(deletePendingIntent)
        }

        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Creating a channel whose id already exists leaves its importance unchanged, so repeating
        // this call for every message is harmless.
        notificationManager.createNotificationChannel(channel)

        val notification = notificationBuilder.build()

        Log.i(LOG_TAG, "showing notification now.")
        // PRESENTED is reported after the build completes but before notify posts the
        // notification.
        NetflixGames.instance.notificationsApi.handleNotificationEvent(
            NotificationEvent.PRESENTED,
            rawData
        )
        notificationManager.notify(notifyId, notification)
    }
}
