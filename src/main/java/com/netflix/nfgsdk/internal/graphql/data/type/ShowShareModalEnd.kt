/*
 * Supplies the object type that ShowParentalGateEnd lists as a union member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ShowShareModalEnd {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSSOLoginSuccess").build()
  }
}
