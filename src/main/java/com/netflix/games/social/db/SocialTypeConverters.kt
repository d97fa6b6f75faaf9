/*
 * Converts enum and list columns to and from stored ints and strings; storing ordinals ties stored
 * rows to each enum's entry order.
 */
package com.netflix.games.social.db

/** Column converters used by [SocialDao_Impl]: enums as ordinals, evidence lists as comma-joined names. */
class SocialTypeConverters {
    fun fromSocialPlayerState(value: SocialRelationship): Int = value.ordinal

    /**
     * An int outside the entries' range throws IndexOutOfBoundsException.
     */
    fun toSocialPlayerState(value: Int): SocialRelationship = SocialRelationship.entries[value]

    fun fromSocialNotificationState(value: SocialNotificationState): Int = value.ordinal

    fun toSocialNotificationState(value: Int): SocialNotificationState = SocialNotificationState.entries[value]

    fun toSocialEvidenceList(value: List<SocialEvidence>): String = value.joinToString(",") { it.name }

    /**
     * Without the empty check, an empty list's stored text would split into one blank name and
     * valueOf would throw. Example: [NONE, SAME_ACCOUNT] is stored as NONE,SAME_ACCOUNT.
     */
    fun fromSocialEvidenceList(value: String): List<SocialEvidence> =
        if (value.isEmpty()) emptyList() else value.split(",").map { SocialEvidence.valueOf(it) }
}
