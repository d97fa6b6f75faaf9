/*
 * Holds the Apollo ObjectType descriptor for this GraphQL object type, built once from its name
 * and a single interface descriptor, ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB74214_PinotEpisodicRollingReleaseSectionTreatment {
  companion object TreatmentAccess {
    val treatment: ObjectType =
        ObjectType.Builder(name = "AB74214_PinotEpisodicRollingReleaseSectionTreatment")
        .interfaces(
            listOf(
                ErrorType.type
            )
    ).build()
  }
}
