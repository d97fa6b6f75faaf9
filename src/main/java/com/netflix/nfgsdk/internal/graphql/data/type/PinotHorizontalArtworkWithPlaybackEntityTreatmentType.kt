/*
 * Holds Apollo object-type metadata for GraphQL type
 * PinotHorizontalArtworkWithPlaybackEntityTreatment, returned by the accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotHorizontalArtworkWithPlaybackEntityTreatmentType {
  companion object Fields {
    /**
     * Lists the two interfaces this object implements, read from their companion type fields when
     * this metadata is first built.
     */
    private val metadata: ObjectType = ObjectType.Builder("PinotHorizontalArtworkWithPlaybackEntityTreatment")
      .interfaces(listOf(
          CloudSaveWriteType.type, 
          ShareModalConfig.type))
      .build()

    /**
     * Type metadata
     */
    fun getMetric(): ObjectType = metadata
  }
}
