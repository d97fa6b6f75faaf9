/*
 * Builds the interface type UPIHandleError with no further settings, and the getter named get
 * returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class UpiHandleError {
  public companion object Metrics {
    private val error: InterfaceType = InterfaceType.Builder("UPIHandleError").build()

    public val get: InterfaceType
      get() = error
  }
}
