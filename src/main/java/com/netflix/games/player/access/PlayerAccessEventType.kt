package com.netflix.games.player.access

/**
 * How the player with access changed; see [PlayerAccessEvent.eventType].
 */
enum class PlayerAccessEventType {
  /** No player before, a player now. */
  ACCESS_GAINED,

  /** A player before, none now. */
  ACCESS_LOST,

  /** A player before and a player with another id now. */
  PLAYER_CHANGED,

  /** The same player, or no player, before and now. */
  NO_CHANGE
}
