package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input NGPFriendship_RejectInvitationInput of NgpFriendshipRejectInvitation.
 */
data class NGPFriendship_RejectInvitationInput(
  val senderId: String,
)
