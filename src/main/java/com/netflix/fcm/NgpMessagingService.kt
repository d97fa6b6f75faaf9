/*
 * Handles messages that reach the app through FCM. Each message with a non-empty data map is
 * passed to NotificationPresenter for display, with this service as the context, while messages
 * without data are only logged. New tokens for the default Firebase app get only a log line.
 */
package com.netflix.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.netflix.mediaclient.Log
import com.netflix.fcm.NotificationPresenter as NotificationHandler

class NgpMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val notification = remoteMessage.notification
        val data = remoteMessage.data
        Log.debug(TAG, "OnMessageReceived: Notification=$notification Data=$data")
        if (data.isEmpty()) {
            return
        }

        NotificationHandler.showNotification(this, data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token itself is kept out of the log.
        Log.debug(TAG, "Default Firebase app onNewToken received")
    }

    companion object {
        private const val TAG = "NgpMessagingService"
    }
}
