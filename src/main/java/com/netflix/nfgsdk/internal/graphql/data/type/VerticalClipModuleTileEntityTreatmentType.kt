/*
 * Holds Apollo object-type metadata for a GraphQL object type, returned by the accessor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class VerticalClipModuleTileEntityTreatmentType {
  companion object Fields {
    /**
     * The name string must match the schema type name exactly; the two listed interfaces are those
     * this type implements.
     */
    private val metadata: ObjectType = ObjectType.Builder("AB74427_PinotVerticalClipModuleTileEntityTreatment")
      .interfaces(listOf(
          CloudSaveWriteType.type, 
          ShareModalConfig.type))
      .build()

    /**
     * Type metadata
     */
    fun diff(): ObjectType = metadata
  }
}
