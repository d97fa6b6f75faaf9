package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class ErrorOccurred {
  public companion object {
    /**
     * Registered with no interfaces, unlike the section treatment types in this package.
     */
    public val occurred: ObjectType = ObjectType.Builder("NGPLinks_GetLinkContextSuccess")
        .build()
  }
}
