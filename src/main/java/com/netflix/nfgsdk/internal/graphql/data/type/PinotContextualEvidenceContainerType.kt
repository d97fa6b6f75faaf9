/*
 * Defines the GraphQL interface PinotContextualEvidenceContainer once; PinotContextualArtworkType
 * and PinotStandardSpotlightEntityTreatmentType list this same instance among their interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

object PinotContextualEvidenceContainerType {
  private val typeDefinition: InterfaceType = InterfaceType.Builder("PinotContextualEvidenceContainer").build()

  fun type(): InterfaceType = typeDefinition

  object Accessor {
    fun type(): InterfaceType = PinotContextualEvidenceContainerType.type()
  }
}
