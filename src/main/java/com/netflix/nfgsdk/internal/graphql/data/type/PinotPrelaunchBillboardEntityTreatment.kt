/*
 * Builds the Apollo ObjectType descriptor for this GraphQL object type from its name and eight
 * interface descriptors, the longest list here: two are read through definition, two through
 * type() calls and four through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotPrelaunchBillboardEntityTreatment {
  companion object TreatmentAccess {
    val treatment: ObjectType =
        ObjectType.Builder(name = "PinotPrelaunchBillboardEntityTreatment")
        .interfaces(
            listOf(
                OpenView.definition,
            CloudSaveRequestStatus.type,
            CloudSaveWriteType.type,
            NotificationSource.definition,
            PlayerStatus.type(),
            PinotContentMetadataContainer.type,
            PinotContextualEvidenceContainerType.type(),
            ShareModalConfig.type
            )
    ).build()
  }
}
