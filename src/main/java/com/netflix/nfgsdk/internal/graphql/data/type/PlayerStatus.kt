/*
 * Describes a GraphQL interface type rather than an object type, so type() returns InterfaceType.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PlayerStatus {
  companion object Type {
    private val type: InterfaceType = InterfaceType.Builder("PinotCalloutsEntityContainer").build()

    fun type(): InterfaceType = type
  }
}
