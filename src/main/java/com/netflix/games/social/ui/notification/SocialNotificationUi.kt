/*
 * Provides the SDK's notification view factory, which picks a view by the notification's runtime
 * type and answers null for anything else.
 */
package com.netflix.games.social.ui.notification

import com.netflix.games.social.notification.BatchedSocialNotificationView
import com.netflix.games.social.notification.SocialNotification
import com.netflix.games.social.notification.SocialNotificationView
import com.netflix.nfgsdk.internal.sdknotification.NotificationViewFactory

/** The social notification views: one player's (avatar and handle) or a batch (how many). */
object SocialNotificationUi {
    /**
     * A list gets a batched view whose body is the count as text: three items give "3", and the
     * items themselves are not read.
     */
    fun notificationFactory() = NotificationViewFactory { context, notification ->
        when (notification) {
            is SocialNotification -> SocialNotificationView(context).apply {
                avatarUrl = notification.entry.avatarUrl
                title = notification.entry.handle
                // A single notification shows only the avatar and the handle, with no body text.
                body = null
            }
            is List<*> -> BatchedSocialNotificationView(context).apply { body = notification.size.toString() }
            else -> null
        }
    }
}
