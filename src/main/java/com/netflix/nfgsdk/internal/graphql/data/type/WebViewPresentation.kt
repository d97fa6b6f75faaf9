/*
 * Holds Apollo object-type metadata for GraphQL type PinotAppIconEntityTreatment, returned by the
 * companion accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class WebViewPresentation {
  companion object Fields {
    /**
     * Declares five implemented interfaces, some read as fields and some through accessor calls,
     * as each referenced type exposes them.
     */
    private val metadata: ObjectType = ObjectType.Builder("PinotAppIconEntityTreatment")
      .interfaces(listOf(
          CloudSaveWriteType.type, 
          PlayerStatus.type(), 
          PinotContentMetadataContainer.type, 
          PinotContextualEvidenceContainerType.type(), 
          ShareModalConfig.type))
      .build()

    /**
     * Type metadata
     */
    fun getMetric(): ObjectType = metadata
  }
}
