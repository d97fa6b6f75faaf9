/*
 * Five plain states, NONE through ERROR, with no data attached.
 */
package com.netflix.games.social.ui.webview

/** Where the social page's bridge stands, as the social UI agent follows it. */
enum class BridgeStatus {
    NONE,
    LOADING,
    READY_FOR_INIT,
    READY,
    ERROR,
}
