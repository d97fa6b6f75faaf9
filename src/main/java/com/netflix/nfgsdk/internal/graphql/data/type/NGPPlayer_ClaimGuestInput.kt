package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input NGPPlayer_ClaimGuestInput of NgpPlayerClaimGuest: the guest player to claim.
 */
data class NGPPlayer_ClaimGuestInput(
  val guestPlayerId: String,
)
