package com.netflix.games.social

import com.netflix.games.Error

/**
 * The presence lookup of one player: the [presenceInfo] when found, otherwise the [error].
 */
data class PresenceInfoResult(
  val presenceInfo: PresenceInfo?,
  val error: Error?
)
