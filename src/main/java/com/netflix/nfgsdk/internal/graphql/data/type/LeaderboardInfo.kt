/*
 * Holds Apollo schema metadata: one companion-held ObjectType for the GraphQL type
 * PinotStandardCloudAppIconEntityTreatment, built once with five interface types taken from
 * sibling holders.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LeaderboardInfo {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PinotStandardCloudAppIconEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type, PlayerStatus.type(), PinotContentMetadataContainer.type,
          PinotContextualEvidenceContainerType.type(), ShareModalConfig.type)).build()
  }
}
