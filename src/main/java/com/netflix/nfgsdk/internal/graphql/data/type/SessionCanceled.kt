/*
 * Provides a single GraphQL object type descriptor, built from a name alone.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SessionCanceled {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPStat_SubmitStatValueAsIntSuccess").build()
  }
}
