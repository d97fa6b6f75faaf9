/*
 * Holds a GraphQL object type descriptor without interfaces, built in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetlixAppState {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAccessToken").build()
  }
}
