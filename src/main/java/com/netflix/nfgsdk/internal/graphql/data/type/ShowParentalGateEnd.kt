/*
 * Defines a two-member GraphQL union reusing ShowShareModalEnd.type and
 * ServePlayerAutoGenHandle.type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class ShowParentalGateEnd {
  companion object {
    val type: UnionType = UnionType("NGPSSOLoginOutcome", ShowShareModalEnd.type,
        ServePlayerAutoGenHandle.type)
  }
}
