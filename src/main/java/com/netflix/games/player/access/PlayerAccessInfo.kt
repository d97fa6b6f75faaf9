package com.netflix.games.player.access

/**
 * The player who has access: the player id and the membership status of the account.
 */
data class PlayerAccessInfo(
  val playerId: String,
  val membershipStatus: MembershipStatus
)
