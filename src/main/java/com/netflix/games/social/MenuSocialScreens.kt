/*
 * Each entry point forwards straight to its activity. Blocked players uses its activity's launch,
 * and the other two use start.
 */
package com.netflix.games.social

import android.content.Context

/**
 * The native social screens the menu opens: friends, blocked players and online visibility, each
 * the existing screen's own start (the menu opens them where `SocialUtil.useWebViewSocial` is false).
 */
object MenuSocialScreens {
    fun openFriends(context: Context) = FriendsListActivity.start(context)

    fun openBlockedPlayers(context: Context) = BlockedPlayersActivity.launch(context)

    fun openOnlineVisibility(context: Context) = OnlineVisibilityActivity.start(context)
}
