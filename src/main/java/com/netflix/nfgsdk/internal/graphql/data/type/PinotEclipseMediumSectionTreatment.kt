/*
 * Registers the object type PinotEclipseMediumSectionTreatment with one interface, taken from
 * ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotEclipseMediumSectionTreatment {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotEclipseMediumSectionTreatment").interfaces(listOf(
        ErrorType.type
    )).build()
  }
}
