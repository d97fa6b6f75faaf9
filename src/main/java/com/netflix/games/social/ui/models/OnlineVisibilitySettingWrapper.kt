/*
 * Two cases: the single OnlyYou object with the offline dot, and Online, whose subclasses share
 * the available dot and one test tag and add the game title being played.
 */
package com.netflix.games.social.ui.models

import com.netflix.hawkins.consumer.tokens.ColorToken
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.TokenColorValue

/**
 * The player's online visibility as the menu's profile icon shows it (written from its callers):
 * seen by no one, or by friends, with the game being played. Each carries the colour of its
 * status dot and the dot's test tag.
 */
sealed class OnlineVisibilitySettingWrapper(val statusColor: TokenColorValue, val testTag: String) {
    /**
     * A single object, so OnlyYou and the companion's Offline are always the same instance.
     */
    object OnlyYou : OnlineVisibilitySettingWrapper(HawkinsTokens.Colors.OfflineIndicator, "OnlineVisibility_only_you")

    /** Seen online (the profile card's name for a visibility that shows the game played). */
    sealed class Online(val gameTitle: String?) :
        OnlineVisibilitySettingWrapper(ColorToken.Presence.Available, "OnlineVisibility_only_friends")

    /**
     * A data class, so two values with the same title are equal; title is also read back as
     * gameTitle.
     */
    data class OnlyFriends(val title: String?) : Online(title)

    companion object {
        /** The profile card's name for a visibility that shows no one the player online. */
        val Offline: OnlineVisibilitySettingWrapper get() = OnlyYou
    }
}
