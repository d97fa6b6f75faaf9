/*
 * Holds the compiled object type UPIHandleUnavailableError, one of the error members listed in
 * UPISetHandleOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleUnavailableError {
  companion object {
    val type: ObjectType = ObjectType.Builder("UPIHandleUnavailableError").build()
  }
}
