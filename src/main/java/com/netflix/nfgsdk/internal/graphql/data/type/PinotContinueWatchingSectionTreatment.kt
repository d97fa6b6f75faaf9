/*
 * Builds the GraphQL object type descriptor for this schema name, implementing only the interface
 * in ErrorType.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotContinueWatchingSectionTreatment {
  companion object Type {
    val type: ObjectType = ObjectType.Builder("PinotContinueWatchingSectionTreatment")
        .interfaces(listOf(ErrorType.type)).build()
  }
}
