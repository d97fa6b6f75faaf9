package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input NGPFriendship_AcceptInvitationInput of NgpFriendshipAcceptInvitation.
 */
data class NGPFriendship_AcceptInvitationInput(
  val senderId: String,
)
