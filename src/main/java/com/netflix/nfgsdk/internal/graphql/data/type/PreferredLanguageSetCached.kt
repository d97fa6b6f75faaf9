package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PreferredLanguageSetCached {
  public companion object {
    /**
     * Declares NGPPlayerLookupError as implementing the interface held by
     * SeveredForVppa.type.
     */
    public val lookupErrorType: ObjectType = ObjectType.Builder("NGPPlayerLookupError")
        .interfaces(listOf(SeveredForVppa.type)).build()
  }
}
