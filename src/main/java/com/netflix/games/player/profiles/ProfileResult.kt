package com.netflix.games.player.profiles

import com.netflix.games.Error

/**
 * The lookup of one player's profile: the [profile] when found, otherwise the [error].
 */
data class ProfileResult(
  val profile: Profile?,
  val error: Error?
)
