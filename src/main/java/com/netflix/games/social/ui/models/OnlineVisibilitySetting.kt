/*
 * SocialRepoImpl sends ONLY_YOU as the YOU scope and ONLY_FRIENDS as FRIENDS.
 */
package com.netflix.games.social.ui.models

/** Who sees that the player is online: only the player, or the player's friends. */
enum class OnlineVisibilitySetting {
    ONLY_YOU,
    ONLY_FRIENDS,
}
