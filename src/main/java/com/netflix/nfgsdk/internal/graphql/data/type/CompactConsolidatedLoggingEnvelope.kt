/*
 * Declares a schema object type descriptor that implements no interfaces and carries only its type
 * name.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CompactConsolidatedLoggingEnvelope {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPFriendship_InvitedPlayerBlockedError")
        .build()
  }
}
