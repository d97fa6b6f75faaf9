/*
 * Tracks how far a row's notification has got, stored by ordinal, so the order of the entries must
 * stay fixed once rows exist.
 */
package com.netflix.games.social.db

/**
 * Where a row's notification stands: none, waiting to be shown (an invitation or a friendship that
 * arrived), acknowledged to the server, or shown to the player and not yet acknowledged (NOTIFIED);
 * stored as an integer by [SocialTypeConverters].
 */
enum class SocialNotificationState {
    /**
     * The column holds ordinals 0 to 3 in exactly this order.
     */
    NONE,
    UNACKNOWLEDGED,
    ACKNOWLEDGED,
    NOTIFIED;

    /** A rejected invitation that leaves no relationship leaves nothing to notify. */
    fun onRejectInvite(relationship: SocialRelationship): SocialNotificationState =
        if (relationship == SocialRelationship.NONE) NONE else this
}
