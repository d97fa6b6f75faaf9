// Names: the obfuscated names MenuActionHandler opens the social web view's screens by
// (getSnapshot.getMetric/CompositeMetrics/putMetric). The social web view stays out, so they open the
// same native screens (MenuSocialScreens).
package com.netflix.games.social.ui.webview

import android.content.Context
import com.netflix.games.social.MenuSocialScreens

object getSnapshot {
    fun getMetric(context: Context) = MenuSocialScreens.openFriends(context)
    fun CompositeMetrics(context: Context) = MenuSocialScreens.openBlockedPlayers(context)
    fun putMetric(context: Context) = MenuSocialScreens.openOnlineVisibility(context)
}
