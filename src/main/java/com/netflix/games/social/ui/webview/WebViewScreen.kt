/*
 * Aliases only: the same classes under the tracker's names.
 */
package com.netflix.games.social.ui.webview

/** The tracker's names for the page view opened ([OpenViewParams]) and its type. */
typealias WebViewScreen = OpenViewParams

typealias WebViewScreenType = SocialViewType
