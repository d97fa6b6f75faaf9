/*
 * Gets achievement notification views from NotificationViewFactory and logs each view it makes.
 * The log line carries the game play session id that SessionMetric holds.
 */
package com.netflix.nfgsdk.internal.achievements.notification.metrics

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.sdknotification.NotificationHandler
import com.netflix.nfgsdk.internal.sdknotification.NotificationViewFactory
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

/** The game play session the achievement notifications are shown in. */
class SessionMetric(val gamePlaySessionId: String?)

/** The achievement notifications' handler: views from [factory], logged with the [session]. */
class MetricEvent(private val factory: NotificationViewFactory, private val session: SessionMetric) : NotificationHandler {
    /**
     * A null view from the factory is returned as it is, and nothing is logged.
     */
    override fun viewFor(context: Context, notification: Any): NotificationsView? =
        factory.create(context, notification)?.also {
            Log.d("nf_achievementNotifications", "session ${session.gamePlaySessionId}: achievement notification")
        }
}
