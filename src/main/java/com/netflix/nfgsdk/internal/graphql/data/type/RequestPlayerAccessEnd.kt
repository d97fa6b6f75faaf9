/*
 * Declares the Apollo object descriptor "NGPPublicUserLookupError", implementing the one interface
 * in SeveredForVppa.type; it is a union member elsewhere.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RequestPlayerAccessEnd {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("NGPPublicUserLookupError").interfaces(listOf(SeveredForVppa.type)).build()
  }
}
