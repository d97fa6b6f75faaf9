/*
 * Declares an Apollo union descriptor listing three member object types a value of this union can
 * resolve to.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UPIHandleAvailabilityOutcome {
    companion object {
      val type: UnionType = UnionType(
          "UPIHandleAvailabilityOutcome",
          UPIHandleAvailable.type,
          UPIHandleUnavailable.type,
          UPIHandleUnavailableError.type
      )
    }
}
