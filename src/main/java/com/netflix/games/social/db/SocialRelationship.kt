package com.netflix.games.social.db

/** A player's relationship to the current profile; stored as an integer by [SocialTypeConverters]. */
enum class SocialRelationship {
    NONE,
    CONNECTED,
    INCOMING_INVITE,
    OUTGOING_INVITE,
    MUTUAL_INVITE,
    SUGGESTED,
    BLOCKED,
}
