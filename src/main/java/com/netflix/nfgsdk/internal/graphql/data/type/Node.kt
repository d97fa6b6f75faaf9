/*
 * Descriptor for the GraphQL interface Node, listed among IrmaBoxShotEntityTreatment's interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class Node {
  companion object Type {
    val type: InterfaceType = InterfaceType.Builder("Node").build()
  }
}
