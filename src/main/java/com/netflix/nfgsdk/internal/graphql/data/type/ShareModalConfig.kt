/*
 * Supplies a named GraphQL interface type descriptor, created once through Apollo's builder.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class ShareModalConfig {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotUnifiedEntityContainer").build()
  }
}
