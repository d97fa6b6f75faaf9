/*
 * Holds one Apollo GraphQL object type that implements no interfaces. It is built once when the
 * companion loads and is returned by set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class CurrentProfile {
  companion object diff {
    private val CompositeMetrics: ObjectType = ObjectType.Builder("PinotPrePostPlayDefaultButton").build()

    fun set(): ObjectType = CompositeMetrics
  }
}
