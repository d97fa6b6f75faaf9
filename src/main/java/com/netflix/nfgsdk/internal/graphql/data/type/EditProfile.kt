/*
 * Builds its object type once, when the companion initializes, and every getValue call returns
 * that same instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Holds the GraphQL object type `OAuth2LoginOutcome`.
 */
class EditProfile {
  companion object {
    private val value: ObjectType = ObjectType.Builder("OAuth2LoginOutcome").build()

    fun getValue(): ObjectType = value
  }
}
