/*
 * Exposes one descriptor for the GraphQL object NGPVendPlayerAuthorizationCodeError, created on
 * first access and shared with Accessor.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

object NGPVendPlayerAuthorizationCodeErrorType {
  private val typeDefinition: ObjectType = ObjectType.Builder("NGPVendPlayerAuthorizationCodeError").build()

  fun type(): ObjectType = typeDefinition

  object Accessor {
    fun type(): ObjectType = NGPVendPlayerAuthorizationCodeErrorType.type()
  }
}
