package com.netflix.games.social.notification

import android.content.Context
import com.netflix.nfgsdk.internal.sdknotification.NotificationHandler
import com.netflix.nfgsdk.internal.sdknotification.NotificationViewFactory
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

/** How social notifications are shown: more than [batchAbove] at once show as one batched view. */
class SocialNotificationOptions(val batchAbove: Int = 1)

/** The social notifications' handler: a [SocialNotification], or a list of them, in a view from [factory]. */
class SocialNotificationHandler(
    private val factory: NotificationViewFactory,
    private val options: SocialNotificationOptions,
) : NotificationHandler {
    override fun viewFor(context: Context, notification: Any): NotificationsView? {
        val list = (notification as? List<*>)?.filterIsInstance<SocialNotification>()
        return when {
            list == null -> factory.create(context, notification)
            list.isEmpty() -> null
            list.size > options.batchAbove -> factory.create(context, list)
            else -> factory.create(context, list.first())
        }
    }
}
