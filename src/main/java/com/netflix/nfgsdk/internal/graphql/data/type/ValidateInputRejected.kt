/*
 * Defines the interface-free Apollo object type "NGP_GameSignupConfig" once and returns that
 * shared instance from type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ValidateInputRejected {
  companion object TypeRef {
    private val typeDefinition: ObjectType = ObjectType.Builder("NGP_GameSignupConfig").build()

    fun type(): ObjectType = typeDefinition
  }
}
