/*
 * Describes one GraphQL object type by name with its five interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Schema type of the GraphQL object PinotEpisodicPodcastEntityTreatment
class PinotEpisodicPodcastEntityTreatment {
  companion object {
    /**
     * The list mixes properties (definition, type) with calls (type()), and the builder records
     * the interfaces in the order given.
     */
    val type: ObjectType = ObjectType.Builder("PinotEpisodicPodcastEntityTreatment")
        .interfaces(listOf(OpenView.definition, PlayerStatus.type(), PinotContentMetadataContainer.type, PinotContextualEvidenceContainerType.type(), ShareModalConfig.type)).build()
  }
}
