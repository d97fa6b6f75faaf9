/*
 * Holds the Apollo ObjectType descriptor for this GraphQL object type, built from its name with
 * ErrorType.type as the sole interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardSectionTreatment {
  companion object TreatmentAccess {
    val treatment: ObjectType =
        ObjectType.Builder(name = "PinotStandardSectionTreatment")
        .interfaces(
            listOf(
                ErrorType.type
            )
    ).build()
  }
}
