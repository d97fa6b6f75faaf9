/*
 * Builds the descriptor for object AB70657_PinotStandardSpotlightEntityTreatment with five
 * interfaces in the listed order, one being the shared PinotContextualEvidenceContainer instance;
 * Accessor returns this same descriptor.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotStandardSpotlightEntityTreatmentType {
  private val typeDefinition: ObjectType = ObjectType.Builder("AB70657_PinotStandardSpotlightEntityTreatment").interfaces(listOf(
    CloudSaveWriteType.type,
    NotificationSource.definition,
    PlayerStatus.type(),
    PinotContextualEvidenceContainerType.Accessor.type(),
    ShareModalConfig.type
  )).build()

  fun type(): ObjectType = typeDefinition

  object Accessor {
    fun type(): ObjectType = PinotStandardSpotlightEntityTreatmentType.type()
  }
}
