/*
 * Builds, once on first access, the descriptor of object CREX_PinotSuggestionEntityTreatment with
 * one interface taken from CloudSaveWriteType.type; Accessor returns the same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object CREXPinotSuggestionEntityTreatmentType {
  private val typeDefinition: ObjectType =
    ObjectType.Builder("CREX_PinotSuggestionEntityTreatment").interfaces(listOf(CloudSaveWriteType.type)).build()

  fun type(): ObjectType = typeDefinition

  object Accessor {
    fun type(): ObjectType = CREXPinotSuggestionEntityTreatmentType.type()
  }
}
