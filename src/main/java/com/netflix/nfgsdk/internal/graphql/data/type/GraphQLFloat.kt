/*
 * Pairs the GraphQL scalar Float with the Kotlin type kotlin.Double for Apollo.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLFloat {
  companion object Type {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
