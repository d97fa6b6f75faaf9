package com.netflix.games.sharing

/**
 * What the share sheet offers: a [message] and a [url].
 */
data class ShareModalConfig(
  val message: String,
  val url: String
)
