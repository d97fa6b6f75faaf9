/*
 * Wraps a stored player row as a notification; its type and status are read straight from that
 * row's relationship and notification state.
 */
package com.netflix.games.social.notification

import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship

/** A social notification: the stored row it was read from. */
data class SocialNotification(val entry: SocialPlayerEntry) {
    fun type(): SocialRelationship = entry.relationship

    fun status(): SocialNotificationState = entry.notificationState
}
