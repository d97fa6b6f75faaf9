package com.netflix.games.player.profiles

/**
 * The profile playing now.
 */
data class CurrentProfile(
  val preferredLanguage: String
)
