package com.netflix.games.social.db

/** Whether a row's notification has been shown; stored as an integer by [SocialTypeConverters]. */
enum class SocialNotificationState {
    NONE,
    UNACKNOWLEDGED,
    ACKNOWLEDGED;

    /** A rejected invitation that leaves no relationship leaves nothing to notify. */
    fun onRejectInvite(relationship: SocialRelationship): SocialNotificationState =
        if (relationship == SocialRelationship.NONE) NONE else this
}
