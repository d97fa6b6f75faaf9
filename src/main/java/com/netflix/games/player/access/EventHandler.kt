/*
 * The callback interface that games implement for access changes, Netflix UI visibility and player
 * transfers.
 */
package com.netflix.games.player.access

/**
 * Receives the SDK's player access and UI visibility events.
 *
 * [onPlayerTransfer] has an empty default body; the build compiles with -Xjvm-default=all, so it
 * is a Java default method and Java handlers need not override it.
 */
interface EventHandler {
  /**
   * The event's eventType tells how the player with access changed.
   */
  fun onPlayerAccessChanged(playerAccessEvent: PlayerAccessEvent)

  fun onNetflixUiShown()

  fun onNetflixUiHidden()

  fun onPlayerTransfer(playerTransferInfo: PlayerTransferInfo) {}
}
