package com.netflix.games.player.access

/**
 * Sent when a guest's progress moves to a member: the member's player id, the guest's player id
 * and the guest key the transfer was made from.
 */
data class PlayerTransferInfo(
  val memberPlayerId: String,
  val guestPlayerId: String?,
  val transferFromGuest: String?
)
