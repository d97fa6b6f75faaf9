/*
 * Exposes a companion-held Apollo object descriptor named "NGPFriendship_RejectInvitationError",
 * without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RemovedContext {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPFriendship_RejectInvitationError").build()
  }
}
