// Names: the obfuscated names MenuActionHandler opens the social web view's screens by
// (getSnapshot.getMetric/CompositeMetrics/putMetric), which it calls when the SDK config chooses the
// web view UI: the web view activity's friends list, blocked players and privacy settings.
package com.netflix.games.social.ui.webview

import android.content.Context

object getSnapshot {
    fun getMetric(context: Context) = SocialWebViewActivity.launchFriendsList(context)
    fun CompositeMetrics(context: Context) = SocialWebViewActivity.launchBlockedPlayers(context)
    fun putMetric(context: Context) = SocialWebViewActivity.launchPrivacySettings(context)
}
