// Names: the obfuscated names MenuActionHandler opens the social screens by (hashCode, CompositeMetrics,
// putMetric, isValid), handing on to MenuSocialScreens.
package com.netflix.games.social

import android.content.Context

object hashCode {
    fun CompositeMetrics(): Boolean = MenuSocialScreens.useWebViewSocial()
}

object CompositeMetrics {
    fun diff(context: Context) = MenuSocialScreens.openFriends(context)
}

object putMetric {
    fun diff(context: Context) = MenuSocialScreens.openBlockedPlayers(context)
}

object isValid {
    fun putMetric(context: Context) = MenuSocialScreens.openOnlineVisibility(context)
}
