/*
 * Holds the Apollo ObjectType descriptor for this GraphQL object type, built once from its name
 * and a single interface descriptor, ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotStandardContinueEngagingSectionTreatment {
  companion object TreatmentAccess {
    val treatment: ObjectType =
        ObjectType.Builder(name = "PinotStandardContinueEngagingSectionTreatment")
        .interfaces(
            listOf(
                ErrorType.type
            )
    ).build()
  }
}
