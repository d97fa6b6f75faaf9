/*
 * Holds the compiled object type SSOTokenRenewed, built once when its companion loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class SSOTokenRenewed {
  companion object {
    val type: ObjectType = ObjectType.Builder("SSOTokenRenewed").build()
  }
}
