/*
 * Exposes a GraphQL object type descriptor that declares no interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixUi {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPProgress_Slot").build()
  }
}
