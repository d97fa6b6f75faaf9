/*
 * Holds the compiled object type UPIHandleModerationError, one of the error members listed in
 * UPISetHandleOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleModerationError {
  companion object {
    val type: ObjectType = ObjectType.Builder("UPIHandleModerationError").build()
  }
}
