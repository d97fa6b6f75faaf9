/*
 * Answers whether real-time social events go to the web view by reading SocialUtil's web view
 * choice afresh on every call.
 */
package com.netflix.games.social

/**
 * Switches of the social service that are not part of the UI's [com.netflix.games.social.ui.SocialFeatureFlags].
 * Real-time events are forwarded to the social web view while the SDK config chooses the web view
 * social UI ([SocialUtil.useWebViewSocial]); the config has no switch of its own for them.
 */
object SocialFeatureFlags {
    fun isWebViewEventsEnabled(): Boolean = SocialUtil.useWebViewSocial
}
