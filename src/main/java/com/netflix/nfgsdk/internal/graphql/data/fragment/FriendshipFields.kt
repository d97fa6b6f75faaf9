/*
 * Holds a friendship fragment whose single nested Friendship carries a required FriendshipStatus,
 * and neither value may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as FriendshipStatus

data class FriendshipFields(
    val friendship: Friendship
) : i0_2 {
  data class Friendship(
      val status: FriendshipStatus
  )
}
