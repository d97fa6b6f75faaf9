/*
 * Registers the GraphQL object type AB71816_PinotEntityNavigationSectionTreatment, declaring one
 * interface, taken from ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AB71816_PinotEntityNavigationSectionTreatment {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("AB71816_PinotEntityNavigationSectionTreatment").interfaces(listOf(
            ErrorType.type
        )).build()
  }
}
