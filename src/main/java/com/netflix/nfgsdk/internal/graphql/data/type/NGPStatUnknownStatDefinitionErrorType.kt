/*
 * Exposes one descriptor for the GraphQL object NGPStat_UnknownStatDefinitionError, created on
 * first access and shared with Accessor.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object NGPStatUnknownStatDefinitionErrorType {
  private val typeDefinition: ObjectType = ObjectType.Builder("NGPStat_UnknownStatDefinitionError").build()

  fun type(): ObjectType = typeDefinition

  object Accessor {
    fun type(): ObjectType = NGPStatUnknownStatDefinitionErrorType.type()
  }
}
