/*
 * Exposes one named GraphQL object type, built once in the companion object.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class Session {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPStat_StatValueSuccess").build()
  }
}
