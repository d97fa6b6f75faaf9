package com.netflix.games.social.ui.webview

import kotlinx.coroutines.flow.Flow

/** The social page in its web view, as the social UI agent keeps it. */
interface SocialWebView {
    fun bridgeStatus(): Flow<BridgeStatus>
}
