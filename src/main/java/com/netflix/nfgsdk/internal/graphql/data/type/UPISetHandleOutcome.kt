/*
 * Lists its four members by reading each class's companion type, so those companions are
 * initialized when this companion first loads.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

/**
 * Result of upiSetHandle: the handle that was set, or one of the three handle errors.
 */
class UPISetHandleOutcome {
  companion object {
    val type: UnionType = UnionType(
      "UPISetHandleOutcome",
      UPISetHandleSuccess.type,
      UPIHandleValidationError.type,
      UPIHandleModerationError.type,
      UPIHandleUnavailableError.type,
    )
  }
}
