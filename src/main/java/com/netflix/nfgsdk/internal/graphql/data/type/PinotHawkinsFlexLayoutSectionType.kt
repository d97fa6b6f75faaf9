/*
 * Keeps one descriptor, with no interfaces, for the schema object named
 * AB74220_PinotHawkinsFlexLayoutSection, which differs from the Kotlin name; type() and
 * Accessor.type() return it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object PinotHawkinsFlexLayoutSectionType {
  private val typeDefinition: ObjectType = ObjectType.Builder("AB74220_PinotHawkinsFlexLayoutSection").build()

  fun type(): ObjectType = typeDefinition

  object Accessor {
    fun type(): ObjectType = PinotHawkinsFlexLayoutSectionType.type()
  }
}
