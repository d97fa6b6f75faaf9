/*
 * Lists the page's views. openView sends a constant's name; the companion's aliases are only extra
 * Kotlin names for the same constants and are never sent to the page.
 */
package com.netflix.games.social.ui.webview

/** The social page's views that [CompositeMetricsCollector] asks the page to open. */
enum class SocialViewType {
    ACTION_SHEET,
    BLOCKED_LIST,
    BLOCK_PLAYER_SHEET,
    FRIENDS_LIST,
    PRIVACY_SETTINGS,
    REPORT_PLAYER_SHEET,
    ;

    /** The web view activity's names for the same views. */
    companion object {
        val BLOCKED_PLAYERS = BLOCKED_LIST
        val BLOCK_PLAYER = BLOCK_PLAYER_SHEET
        val PLAYER_ACTION = ACTION_SHEET
        val REPORT_PLAYER = REPORT_PLAYER_SHEET
    }
}
