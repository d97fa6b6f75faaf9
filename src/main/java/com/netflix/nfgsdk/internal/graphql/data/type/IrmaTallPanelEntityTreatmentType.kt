/*
 * Holds Apollo object-type metadata for GraphQL type IrmaTallPanelEntityTreatment, which the
 * companion accessor returns.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaTallPanelEntityTreatmentType {
  companion object Fields {
    /**
     * Records the four interface types this object implements, each read from that type's
     * companion field when this metadata is first built.
     */
    private val metadata: ObjectType = ObjectType.Builder("IrmaTallPanelEntityTreatment")
      .interfaces(listOf(
          CommandValue.type, 
          IrmaUnifiedEntityWrapper.type, 
          Node.type, 
          CloudSaveWriteType.type))
      .build()

    /**
     * Type metadata
     */
    fun diff(): ObjectType = metadata
  }
}
