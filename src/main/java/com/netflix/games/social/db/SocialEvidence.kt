/*
 * Stored by name, so renaming an entry stops stored lists from reading back.
 */
package com.netflix.games.social.db

/** Why a player is suggested; stored as a list in one text column by [SocialTypeConverters]. */
enum class SocialEvidence {
    NONE,
    SAME_ACCOUNT,
}
