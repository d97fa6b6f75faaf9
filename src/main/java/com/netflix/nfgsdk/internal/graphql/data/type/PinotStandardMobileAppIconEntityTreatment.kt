/*
 * Builds the Apollo ObjectType descriptor for this GraphQL object type from its name and five
 * interface descriptors; it shares its last four with
 * AB74214_PinotEpisodicRollingReleaseEntityTreatment but starts with CloudSaveWriteType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardMobileAppIconEntityTreatment {
  companion object TreatmentAccess {
    val treatment: ObjectType =
        ObjectType.Builder(name = "PinotStandardMobileAppIconEntityTreatment")
        .interfaces(
            listOf(
                CloudSaveWriteType.type,
            PlayerStatus.type(),
            PinotContentMetadataContainer.type,
            PinotContextualEvidenceContainerType.type(),
            ShareModalConfig.type
            )
    ).build()
  }
}
