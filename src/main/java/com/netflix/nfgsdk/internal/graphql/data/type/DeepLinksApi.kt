/*
 * Holds a GraphQL object type that implements two interfaces, Node and CloudSaveReadType. It is
 * built once and returned by set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class DeepLinksApi {
  companion object set {
    private val CompositeMetrics: ObjectType = ObjectType.Builder("PinotCreatorHomeSection").interfaces(listOf(Node.type, CloudSaveReadType.type)).build()

    fun set(): ObjectType = CompositeMetrics
  }
}
