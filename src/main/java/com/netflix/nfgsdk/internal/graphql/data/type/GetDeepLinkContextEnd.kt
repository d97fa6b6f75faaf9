/*
 * Builds the union "NGPProgress_FetchSlotOutcome" over three members: NetflixUi.type is read as a
 * property, and the other two come from type() calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class GetDeepLinkContextEnd {
  public companion object CompositeMetrics {
    @get:JvmName("CompositeMetrics")
    public val CompositeMetrics: UnionType = UnionType(
      "NGPProgress_FetchSlotOutcome",
      NetflixUi.type,
      PlayerAccessGuestTransferEnd.type(),
      PlayerAccessGuestTransfer.type(),
    )
  }
}
