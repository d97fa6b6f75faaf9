/*
 * Keeps a single descriptor for the GraphQL object type FeatureUnavailable, which type() and
 * Accessor.type() both return.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object FeatureUnavailableType {
  private val typeDefinition: ObjectType = ObjectType.Builder("FeatureUnavailable").build()

  fun type(): ObjectType = typeDefinition

  object Accessor {
    fun type(): ObjectType = FeatureUnavailableType.type()
  }
}
