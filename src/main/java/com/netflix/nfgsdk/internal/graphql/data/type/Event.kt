/*
 * Builds, once, an object type descriptor carrying only a name, with no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class Event {
  public companion object {
    public val removeFriend: ObjectType = ObjectType.Builder("NGPFriendship_RemoveFriendSuccess")
        .build()
  }
}
