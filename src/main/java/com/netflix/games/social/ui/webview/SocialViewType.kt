package com.netflix.games.social.ui.webview

/** The social page's views that [CompositeMetricsCollector] asks the page to open. */
enum class SocialViewType {
    ACTION_SHEET,
    BLOCKED_LIST,
    BLOCK_PLAYER_SHEET,
    FRIENDS_LIST,
    PRIVACY_SETTINGS,
    REPORT_PLAYER_SHEET,
}
