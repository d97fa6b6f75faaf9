/*
 * Builds the GraphQL union "NGPProgress_SaveSlotOutcome" over seven member types, some read as
 * properties and some got through type() calls; Java reads it through a getter named diff.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class GetDeepLinkContextStart {
  public companion object putMetric {
    @get:JvmName("diff")
    public val diff: UnionType = UnionType(
      "NGPProgress_SaveSlotOutcome",
      NetflixAccessButtonRequest.type,
      NetflixUiEnd.type,
      PlayerAccessCheck.type(),
      PlayerAccessGuestTransferEnd.type(),
      PlayerAccessCheckError.type(),
      LegacyNetflixAccessTokenGetEnd.type,
      PlayerAccessGuestTransfer.type(),
    )
  }
}
