/*
 * Builds the GraphQL object type descriptor for this name, implementing only the interface from
 * ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotTextButtonWithChevronSectionTreatment {
  companion object Type {
    val type: ObjectType = ObjectType.Builder("PinotTextButtonWithChevronSectionTreatment")
        .interfaces(listOf(ErrorType.type)).build()
  }
}
