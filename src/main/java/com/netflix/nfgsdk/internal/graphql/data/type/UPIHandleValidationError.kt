/*
 * Holds the compiled object type UPIHandleValidationError, one of the error members listed in
 * UPISetHandleOutcome.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleValidationError {
  companion object {
    val type: ObjectType = ObjectType.Builder("UPIHandleValidationError").build()
  }
}
