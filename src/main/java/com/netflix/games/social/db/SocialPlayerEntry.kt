package com.netflix.games.social.db

import com.netflix.games.social.PresenceStatus

/** One row of social_player_table, keyed by (profileUcid, ucid). */
data class SocialPlayerEntry(
    val profileUcid: String,
    val ucid: String,
    val handle: String?,
    val avatarUrl: String?,
    val relationship: SocialRelationship,
    val notificationState: SocialNotificationState,
    val presence: PresenceStatus,
    val presenceLatestTimestamp: Long?,
    val presenceAppTitle: String?,
    val presenceAppId: Int?,
    val playerBlockedTimestamp: Long?,
    val socialEvidences: List<SocialEvidence>,
) {
    /** The entry with its notification and presence back to their defaults; identity and relationship stay. */
    fun scrubToDefault(): SocialPlayerEntry = copy(
        notificationState = SocialNotificationState.NONE,
        presence = PresenceStatus.OFFLINE,
        presenceLatestTimestamp = null,
        presenceAppTitle = null,
        presenceAppId = null,
    )
}
