/*
 * Describes a GraphQL object type for the Apollo runtime: a builder takes the type's name and five
 * interface descriptors and produces one ObjectType, which is held in a companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74214_PinotEpisodicRollingReleaseEntityTreatment {
  companion object TreatmentAccess {
    val treatment: ObjectType =
        ObjectType.Builder(name = "AB74214_PinotEpisodicRollingReleaseEntityTreatment")
        .interfaces(
            listOf(
                OpenView.definition,
            PlayerStatus.type(),
            PinotContentMetadataContainer.type,
            PinotContextualEvidenceContainerType.type(),
            ShareModalConfig.type
            )
    ).build()
  }
}
