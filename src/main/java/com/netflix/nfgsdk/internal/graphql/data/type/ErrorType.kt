/*
 * Builds once the interface type descriptor that ErrorCodesCommon and ErrorCodesStats list as
 * their interface.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class ErrorType {
  public companion object {
    public val type: InterfaceType = InterfaceType.Builder("PinotBaseSectionTreatment")
        .build()
  }
}
