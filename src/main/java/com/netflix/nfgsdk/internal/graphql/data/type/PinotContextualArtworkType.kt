/*
 * Holds the descriptor of object PinotContextualArtwork, which declares the
 * PinotContextualEvidenceContainer interface, plus a descriptor for its argument named params.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

object PinotContextualArtworkType {
  private val paramsArgumentDefinition: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("params").build()

  /**
   * The interface is read through its Accessor, which returns the single instance that
   * PinotContextualEvidenceContainerType stores.
   */
  private val typeDefinition: ObjectType = ObjectType.Builder("PinotContextualArtwork")
    .interfaces(listOf(PinotContextualEvidenceContainerType.Accessor.type())).build()

  fun type(): ObjectType = typeDefinition

  fun paramsArgument(): CompiledArgumentDefinition = paramsArgumentDefinition

  /**
   * Both getters here return the outer object's stored instances; nothing is rebuilt per call.
   */
  object Accessor {
    fun type(): ObjectType = PinotContextualArtworkType.type()

    fun paramsArgument(): CompiledArgumentDefinition = PinotContextualArtworkType.paramsArgument()
  }
}
