/*
 * Builds the Apollo metadata for PinotRankedBoxshotEntityTreatment and declares that it implements
 * five interface types, which are taken from other type holders in this package.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ProfileEventHandler {
  public companion object {
    public val rankedBoxshotType: ObjectType = ObjectType.Builder("PinotRankedBoxshotEntityTreatment")
        .interfaces(listOf(CloudSaveWriteType.type, PlayerStatus.type(),
        PinotContentMetadataContainer.type, PinotContextualEvidenceContainerType.type(),
        ShareModalConfig.type)).build()
  }
}
