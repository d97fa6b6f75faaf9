/*
 * Builds a GraphQL object type descriptor once per class load and declares five interfaces on it,
 * two taken from type() calls and three from properties.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixSdkInitializer {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("PinotCommonArtworkEpisodicEntityTreatment").interfaces(listOf(CloudSaveWriteType.type,
            PlayerStatus.type(), PinotContentMetadataContainer.type,
            PinotContextualEvidenceContainerType.type(), ShareModalConfig.type)).build()
  }
}
