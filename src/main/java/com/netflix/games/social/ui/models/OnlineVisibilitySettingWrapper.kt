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
    object OnlyYou : OnlineVisibilitySettingWrapper(HawkinsTokens.Colors.OfflineIndicator, "OnlineVisibility_only_you")

    data class OnlyFriends(val gameTitle: String?) :
        OnlineVisibilitySettingWrapper(ColorToken.Presence.Available, "OnlineVisibility_only_friends")
}
