/*
 * Relationship states, stored by ordinal (NONE is 0, BLOCKED is 6), with the transitions that
 * events and rejections cause.
 */
package com.netflix.games.social.db

/** A player's relationship to the current profile; stored as an integer by [SocialTypeConverters]. */
enum class SocialRelationship {
    NONE,
    CONNECTED,
    INCOMING_INVITE,
    OUTGOING_INVITE,
    MUTUAL_INVITE,
    SUGGESTED,
    BLOCKED;

    /**
     * The relationship after a relationship event: invitations sent both ways make a mutual
     * invite; any other event replaces the relationship.
     */
    fun onRelationshipEvent(event: SocialRelationship): SocialRelationship = when {
        // Example: a stored INCOMING_INVITE meeting an OUTGOING_INVITE event becomes
        // MUTUAL_INVITE; a MUTUAL_INVITE meeting either invite event is simply replaced by that
        // event.
        this == INCOMING_INVITE && event == OUTGOING_INVITE -> MUTUAL_INVITE
        this == OUTGOING_INVITE && event == INCOMING_INVITE -> MUTUAL_INVITE
        else -> event
    }

    /** Rejecting the other player's invitation leaves a mutual invite as the own invitation sent. */
    fun onRejectInvite(): SocialRelationship = if (this == MUTUAL_INVITE) OUTGOING_INVITE else NONE
}
