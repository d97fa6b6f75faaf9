/*
 * Holds an Apollo UnionType for NGPProgress_DeleteSlotOutcome whose four possible member types
 * come from sibling holders, one through its diff property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class LegacyNetflixAccessTokenGet {
  public companion object {
    public val type: UnionType = UnionType("NGPProgress_DeleteSlotOutcome",
        GuestModeSetupEnd.diff, PlayerAccessGuestTransferEnd.type(), PlayerAccessCheck.type(),
        PlayerAccessGuestTransfer.type())
  }
}
