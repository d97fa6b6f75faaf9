package com.netflix.games.social

/**
 * A player's presence: online or not, and whether the player is playing, when known.
 */
data class PresenceInfo(
  val playerId: String,
  val status: PresenceStatus,
  val isPlaying: Boolean?
)
