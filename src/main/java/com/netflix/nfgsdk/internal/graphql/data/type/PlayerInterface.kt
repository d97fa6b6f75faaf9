/*
 * Holds the compiled GraphQL interface type PlayerInterface, built from its name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class PlayerInterface {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PlayerInterface").build()
  }
}
