/*
 * Declares a schema object type implementing the interfaces returned by
 * WebViewGameplayEvent.diff() and WebViewDebug.set(), sharing the first with Closed.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ComplexOperation {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_ReceivedInvitation")
        .interfaces(listOf(WebViewGameplayEvent.diff(), WebViewDebug.set()))
        .build()
  }
}
