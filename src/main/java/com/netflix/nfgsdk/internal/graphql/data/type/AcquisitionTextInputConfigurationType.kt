/*
 * Holds one shared schema descriptor for the GraphQL object type
 * AcquisitionTextInputConfiguration, which type() and Accessor.type() both return.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object AcquisitionTextInputConfigurationType {
  private val typeDefinition: ObjectType = ObjectType.Builder("AcquisitionTextInputConfiguration").build()

  fun type(): ObjectType = typeDefinition

  object Accessor {
    fun type(): ObjectType = AcquisitionTextInputConfigurationType.type()
  }
}
