/*
 * Exposes a GraphQL object type descriptor that declares one interface, taken from
 * PlayerInterface.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixTraceStatus {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAccessDeniedPlayer").interfaces(listOf(PlayerInterface.type)).build()
  }
}
