/*
 * Declares a schema interface type descriptor that extends no other interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

class CloudSaveReadType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PinotBaseSection")
        .build()
  }
}
