/*
 * Describes one member of the UPIHandleAvailabilityOutcome union, with its one interface read from
 * UpiHandleError.get.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class UPIHandleUnavailable {
    companion object {
      val type: ObjectType = ObjectType.Builder("UPIHandleUnavailable").interfaces(
          listOf(
            UpiHandleError.get
          )
        ).build()
    }
}
