/*
 * Pairs the current and the previous player with access and classifies the change between them.
 */
package com.netflix.games.player.access

/**
 * A change of the player with access: the [current] player and the [previous] one, either
 * absent when no player had access.
 */
data class PlayerAccessEvent(
  val current: PlayerAccessInfo?,
  val previous: PlayerAccessInfo?
) {
  /**
   * Checked in order: e.g. ids p1 then p2 give PLAYER_CHANGED, while the same id with only a
   * changed membership status gives NO_CHANGE, as do two nulls.
   */
  fun eventType(): PlayerAccessEventType = when {
    current != null && previous == null -> PlayerAccessEventType.ACCESS_GAINED
    current == null && previous != null -> PlayerAccessEventType.ACCESS_LOST
    current != null && previous != null && current.playerId != previous.playerId ->
      PlayerAccessEventType.PLAYER_CHANGED
    else -> PlayerAccessEventType.NO_CHANGE
  }
}
