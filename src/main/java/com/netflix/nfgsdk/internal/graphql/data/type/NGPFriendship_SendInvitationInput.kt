package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input NGPFriendship_SendInvitationInput of NgpFriendshipSendInvitation.
 */
data class NGPFriendship_SendInvitationInput(
  val receiverId: String,
)
