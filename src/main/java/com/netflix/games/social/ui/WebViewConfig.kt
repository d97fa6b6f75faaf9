/*
 * Holds three webview timeouts in seconds. Opening a view and its setup default to 10 each, while
 * background setup defaults to 60.
 */
package com.netflix.games.social.ui

data class WebViewConfig(
    val backgroundSetupTimeoutSeconds: Int = DEFAULT_BACKGROUND_SETUP_TIMEOUT_SECONDS,
    val openViewSetupTimeoutSeconds: Int = DEFAULT_OPEN_VIEW_SETUP_TIMEOUT_SECONDS,
    val openViewTimeoutSeconds: Int = DEFAULT_OPEN_VIEW_TIMEOUT_SECONDS,
) {
  companion object {
    internal const val DEFAULT_OPEN_VIEW_TIMEOUT_SECONDS = 10

    internal const val DEFAULT_OPEN_VIEW_SETUP_TIMEOUT_SECONDS = 10

    internal const val DEFAULT_BACKGROUND_SETUP_TIMEOUT_SECONDS = 60
  }
}
