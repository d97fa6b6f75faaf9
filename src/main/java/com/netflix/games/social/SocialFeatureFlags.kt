package com.netflix.games.social

/**
 * Switches of the social service that are not part of the UI's [com.netflix.games.social.ui.SocialFeatureFlags].
 * Real-time events are forwarded to the social web view only when this is on; no setting turns it
 * on yet.
 */
object SocialFeatureFlags {
    fun isWebViewEventsEnabled(): Boolean = false
}
