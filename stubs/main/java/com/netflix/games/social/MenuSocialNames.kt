// Names: the obfuscated names MenuActionHandler opens the social screens by (hashCode, CompositeMetrics,
// putMetric, isValid), handing on to SocialUtil (web view or native, from the SDK config) and MenuSocialScreens.
package com.netflix.games.social

import android.content.Context

object hashCode {
    fun CompositeMetrics(): Boolean = SocialUtil.useWebViewSocial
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
