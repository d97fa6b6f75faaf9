package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input NGPPlayerPrivacy_RemovePlayerBlockInput of NgpPlayerPrivacyRemoveBlock: the player to
 * unblock, as its adapter (SocialPlayerRowPresentedAdapter) writes it.
 */
data class NGPPlayerPrivacy_RemovePlayerBlockInput(
  val playerId: String,
)
