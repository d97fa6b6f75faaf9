/*
 * Exposes a GraphQL object type descriptor that declares one interface, SeveredForVppa.type, set
 * when the class loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixUiEnd {
  companion object {
    val type: ObjectType =
        ObjectType.Builder("NGPProgress_SlotLimitExceededError").interfaces(listOf(SeveredForVppa.type)).build()
  }
}
