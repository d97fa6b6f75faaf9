/*
 * Holds the compiled object type UPISetHandleSuccess, the first member listed in
 * UPISetHandleOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPISetHandleSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("UPISetHandleSuccess").build()
  }
}
