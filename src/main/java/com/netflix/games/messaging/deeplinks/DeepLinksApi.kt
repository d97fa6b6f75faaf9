/*
 * Declares the game-facing deep link API, which answers through callbacks: a URL for a created
 * link and a context for a received one.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.Callback
import java.net.URL

/**
 * Deep links into the game: creating one for a payload and reading the context of a received one.
 */
interface DeepLinksApi {
  @Deprecated(
    "Replace with createDeepLink and getDeepLinkContext.",
    ReplaceWith("getDeepLinkContext")
  )
  /**
   * Kept for older callers; new code uses createDeepLink and getDeepLinkContext.
   */
  fun handleDeepLink(deepLinkUrl: String, processedByGame: Boolean)

  fun createDeepLink(config: DeepLinkConfig, callback: Callback<URL>)

  fun getDeepLinkContext(url: String, callback: Callback<DeepLinkContext>)
}
