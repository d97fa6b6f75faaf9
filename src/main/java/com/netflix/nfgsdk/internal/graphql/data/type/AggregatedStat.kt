/*
 * Declares a GraphQL object type descriptor implementing one interface, taken from ErrorType's
 * companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class AggregatedStat() {
  companion object {
    val type: ObjectType = ObjectType.Builder("PinotSuggestionsSectionTreatment").interfaces(listOf(ErrorType.type)).build()
  }
}
