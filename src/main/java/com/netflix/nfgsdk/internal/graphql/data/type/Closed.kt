/*
 * Declares schema metadata for an object type that implements the interface type returned by
 * WebViewGameplayEvent.diff().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Closed {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_SentInvitation")
        .interfaces(listOf(WebViewGameplayEvent.diff()))
        .build()
  }
}
