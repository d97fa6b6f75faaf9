/*
 * Holds a GraphQL interface type descriptor, built once inside the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class SeveredForVppa {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("NGPErrorOutcome").build()
  }
}
