/*
 * Holds one selection, friendship, typed by the GameSdkVersion alias's metric member through
 * s_2.b, whose only nested entry is status from statusFields, typed by
 * NGPFriendship_FriendshipStatus through s_2.b.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.q_2
import com.apollographql.apollo.api.s_2
import com.apollographql.apollo.api.w_2
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as FriendshipStatusType
import com.netflix.nfgsdk.internal.graphql.data.type.GameSdkVersion as FriendshipType

/** Selections of a friendship and its status. */
object FriendshipFragment  {
  private val statusFields: List<w_2> = listOf<w_2>(q_2.a_2("status", s_2.b(FriendshipStatusType.type)).c())

  @JvmStatic
  val fields: List<w_2> = listOf<w_2>(q_2.a_2("friendship", s_2.b(FriendshipType.metric)).d(statusFields).c())
}
