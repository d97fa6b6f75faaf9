/*
 * Builds the union once in its companion from two members: Action.type and the type returned by
 * NGPVendPlayerAuthorizationCodeErrorType.type().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Result of ngpVendPlayerAuthorizationCode: a success with the code or an error with its
 * description.
 */
class NGPVendPlayerAuthorizationCodeOutcome {
  companion object {
    val type: UnionType = UnionType(
      "NGPVendPlayerAuthorizationCodeOutcome",
      Action.type,
      NGPVendPlayerAuthorizationCodeErrorType.type(),
    )
  }
}
