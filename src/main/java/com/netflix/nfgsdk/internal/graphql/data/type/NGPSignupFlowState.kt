/*
 * Holds the compiled GraphQL object type NGPSignupFlowState, built once by its companion.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPSignupFlowState {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPSignupFlowState").build()
  }
}
