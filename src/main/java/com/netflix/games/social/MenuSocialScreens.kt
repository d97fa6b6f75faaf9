package com.netflix.games.social

import android.content.Context

/**
 * The social screens the menu opens: friends, blocked players and online visibility, each the
 * existing screen's own start. Whether the social UI is the web view is `SocialUtil`'s
 * `useWebViewSocial`, which stays out with the social web view; without it the native screens are
 * chosen, as `SocialUtil` chooses them when no config is loaded.
 */
object MenuSocialScreens {
    fun useWebViewSocial(): Boolean = false

    fun openFriends(context: Context) = FriendsListActivity.start(context)

    fun openBlockedPlayers(context: Context) = BlockedPlayersActivity.launch(context)

    fun openOnlineVisibility(context: Context) = OnlineVisibilityActivity.start(context)
}
