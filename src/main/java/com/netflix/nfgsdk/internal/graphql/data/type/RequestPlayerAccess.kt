/*
 * Declares the Apollo union "NGPPublicUserOutcome" over three members, including the
 * "NGPPublicUserLookupError" descriptor from RequestPlayerAccessEnd.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class RequestPlayerAccess {
  public companion object {
    public val type: UnionType = UnionType("NGPPublicUserOutcome",
        PlayerAccessGuestTransferError.type(), SavePlayerHandleEnd.type, RequestPlayerAccessEnd.type)
  }
}
