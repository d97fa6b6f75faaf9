package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input NGPFriendship_RemoveFriendInput of NgpFriendshipRemoveFriend. The field name follows the
 * success result (playerId), as the sibling friendship inputs name theirs after their results.
 */
data class NGPFriendship_RemoveFriendInput(
  val playerId: String,
)
