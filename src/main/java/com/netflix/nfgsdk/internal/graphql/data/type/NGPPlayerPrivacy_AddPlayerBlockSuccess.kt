/*
 * Holds the compiled GraphQL object type NGPPlayerPrivacy_AddPlayerBlockSuccess, built once when
 * its companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayerPrivacy_AddPlayerBlockSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_AddPlayerBlockSuccess").build()
  }
}
