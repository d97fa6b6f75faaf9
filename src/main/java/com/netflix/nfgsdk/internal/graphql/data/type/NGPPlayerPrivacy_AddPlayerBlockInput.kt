package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input NGPPlayerPrivacy_AddPlayerBlockInput of NgpPlayerPrivacyAddBlock: the player to block, as
 * its adapter (type/d SocialFriendshipStatusUpdatedAdapter) writes it.
 */
data class NGPPlayerPrivacy_AddPlayerBlockInput(
  val playerId: String,
)
