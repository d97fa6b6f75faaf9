/*
 * Shows social notifications from the social UI agent and builds their views. start launches one
 * coroutine that collects the agent's notification flow, skips empty lists and asks the manager to
 * show each list; only after a successful show does it track every notification and acknowledge
 * the list. viewFor turns whatever the manager holds into a view, batching lists larger than the
 * configured size.
 */
package com.netflix.games.social.notification

import android.content.Context
import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialRelationship
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.sdknotification.NotificationManager
import com.netflix.nfgsdk.internal.sdknotification.NotificationHandler
import com.netflix.nfgsdk.internal.sdknotification.NotificationViewFactory
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/** How social notifications are shown: more than [batchAbove] at once show as one batched view. */
class SocialNotificationOptions(val batchAbove: Int = 1)

/**
 * The social notifications' handler: a [SocialNotification], or a list of them, in a view from
 * [factory]. Started by its manager, it shows the social UI agent's waiting notifications (a
 * friend's invitation, a new friendship) as they arrive, tracks each one shown and acknowledges
 * them.
 */
class SocialNotificationHandler(
    private val factory: NotificationViewFactory,
    private val options: SocialNotificationOptions,
    private val tracker: SocialNotificationTracker = SocialNotificationClTracker(),
) : NotificationHandler {
    override fun start(manager: NotificationManager, scope: CoroutineScope) {
        // With no agent, start returns without launching anything, so this handler never shows a
        // notification.
        val agent = NetflixPlatformProvider.socialUiAgent ?: return
        scope.launch {
            agent.notificationsFlow().filter { it.isNotEmpty() }.collect { notifications ->
                if (manager.show(notifications)) {
                    notifications.forEach {
                        // A CONNECTED relationship is logged as a connected player; every other
                        // relationship is logged as an incoming friend request.
                        val view = if (it.type() == SocialRelationship.CONNECTED) AppView.connectedPlayer else AppView.incomingFriendRequest
                        // An absent session id is logged as an empty string.
                        tracker.trackPresented(view, NetflixPlatformProvider.gamePlaySessionId ?: "", null)
                    }
                    // Acknowledgement happens only after a successful show, so a list the manager
                    // declines is not acknowledged here.
                    agent.acknowledgeNotifications(notifications)
                }
            }
        }
    }

    override fun viewFor(context: Context, notification: Any): NotificationsView? {
        val list = (notification as? List<*>)?.filterIsInstance<SocialNotification>()
        return when {
            list == null -> factory.create(context, notification)
            list.isEmpty() -> null
            // With the default batchAbove of 1, two notifications give one batched view, while a
            // single one gets its own view through first().
            list.size > options.batchAbove -> factory.create(context, list)
            else -> factory.create(context, list.first())
        }
    }
}
