/*
 * Builds the descriptor for object PinotEclipseExtraSmallSectionTreatment, declaring one interface
 * read from ErrorType.type; type() and Accessor.type() both return that single instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotEclipseExtraSmallSectionTreatmentType {
  private val typeDefinition: ObjectType =
    ObjectType.Builder("PinotEclipseExtraSmallSectionTreatment").interfaces(listOf(ErrorType.type)).build()

  fun type(): ObjectType = typeDefinition

  object Accessor {
    fun type(): ObjectType = PinotEclipseExtraSmallSectionTreatmentType.type()
  }
}
