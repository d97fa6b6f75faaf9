package com.netflix.games.player.profiles

/**
 * Another player's public profile: the player id and the handle, when the player has one.
 */
data class Profile(
  val playerId: String,
  val handle: String?
)
