/*
 * Builds display players for the list screen and the previews from plain values, wrapping a new
 * SocialPlayerEntry with notification state NONE and the remaining optional positions null.
 * Presence is squeezed to two values: Available becomes ONLINE, and both Away and NA become
 * OFFLINE, so a player built with NA reads back through availability as Away.
 */
package com.netflix.games.social.ui.models

import com.netflix.games.social.PresenceStatus as ServerPresence
import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship

/** The social list screen's name for a listed player. */
typealias SocialUser = SocialPlayer

/** The screens' previews' name for a listed player. */
typealias Player = SocialPlayer

/** The social list screen's name for a player's availability. */
typealias Presence = AvailabilityStatus

/**
 * A player with the [id], [handle], [presence], [evidence] and [relationship] the list shows; the
 * model keeps no name apart from the handle, so [name] is not kept.
 */
fun SocialUser(
    id: String,
    name: String,
    handle: String,
    presence: Presence,
    evidence: List<SocialEvidence>,
    relationship: SocialRelationship,
): SocialUser = SocialPlayer(
    SocialPlayerEntry(
        "", id, handle, null, relationship, SocialNotificationState.NONE,
        if (presence == Presence.Available) ServerPresence.ONLINE else ServerPresence.OFFLINE,
        null, null, null, null, evidence,
    ),
)

/**
 * Same as SocialUser with the same arguments; Player and SocialUser are one type.
 */
fun Player(
    id: String,
    name: String,
    handle: String,
    presence: Presence,
    evidence: List<SocialEvidence>,
    relationship: SocialRelationship,
): Player = SocialUser(id, name, handle, presence, evidence, relationship)
