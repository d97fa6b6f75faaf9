/*
 * Describes one GraphQL object type by name together with the six interfaces it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Schema type of the GraphQL object PinotEpisodicBillboardEntityTreatment
class PinotEpisodicBillboardEntityTreatment {
  companion object {
    /**
     * The entries are read in three ways, through type, definition, or type(), depending on the
     * class referenced.
     */
    val type: ObjectType = ObjectType.Builder("PinotEpisodicBillboardEntityTreatment")
        .interfaces(listOf(CloudSaveRequestStatus.type, CloudSaveWriteType.type, NotificationSource.definition, PinotContentMetadataContainer.type, PinotContextualEvidenceContainerType.type(), ShareModalConfig.type)).build()
  }
}
