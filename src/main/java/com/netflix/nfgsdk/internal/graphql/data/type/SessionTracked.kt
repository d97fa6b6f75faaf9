/*
 * Provides a named GraphQL object type descriptor through a companion-held value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SessionTracked {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPWebViewConfig").build()
  }
}
