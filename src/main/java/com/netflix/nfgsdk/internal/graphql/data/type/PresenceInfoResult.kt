/*
 * Holds the Apollo metadata for the PromotableVideo interface type, which declares no parent
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

public class PresenceInfoResult {
  public companion object {
    public val promotableVideoType: InterfaceType =
        InterfaceType.Builder("PromotableVideo").build()
  }
}
