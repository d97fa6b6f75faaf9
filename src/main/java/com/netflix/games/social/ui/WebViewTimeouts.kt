package com.netflix.games.social.ui

/** The social web view's name for its timeouts. */
typealias WebViewTimeouts = WebViewConfig
