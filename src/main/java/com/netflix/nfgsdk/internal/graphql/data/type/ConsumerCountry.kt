/*
 * Supplies the schema description of the ConsumerCountry object type, declared as implementing the
 * Node interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ConsumerCountry {
  companion object {
    val type: ObjectType = ObjectType.Builder("ConsumerCountry")
        .interfaces(listOf(Node.type)).build()
  }
}
