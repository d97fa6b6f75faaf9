/*
 * Exposes a GraphQL object type descriptor with no interfaces, created in the companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NetflixTraceEventTypeTiming {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPAchievement").build()
  }
}
