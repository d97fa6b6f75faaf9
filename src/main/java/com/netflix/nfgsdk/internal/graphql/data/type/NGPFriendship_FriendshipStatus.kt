/*
 * Maps friendship status strings to enum constants, with UNKNOWN__ catching any string outside the
 * four schema values, which the EnumType lists without it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.EnumType

enum class NGPFriendship_FriendshipStatus(val value: String) {

  
  NONE("NONE"),

  
  FRIENDS("FRIENDS"),

  
  SENT_FRIEND_INVITE("SENT_FRIEND_INVITE"),

  
  RECEIVED_FRIEND_INVITE("RECEIVED_FRIEND_INVITE"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("NGPFriendship_FriendshipStatus", listOf(
          "NONE", 
          "FRIENDS", 
          "SENT_FRIEND_INVITE", 
          "RECEIVED_FRIEND_INVITE"))

    /**
     * Matching is exact and case-sensitive, so fromValue("friends") returns UNKNOWN__, not
     * FRIENDS.
     */
    fun fromValue(`value`: String): NGPFriendship_FriendshipStatus = entries.find { it.value == value } ?:
        UNKNOWN__
  }
}
