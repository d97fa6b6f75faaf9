/*
 * Holds one companion-held Apollo ObjectType for NGPProgress_SizeLimitExceededError, implementing
 * the single interface held by SeveredForVppa.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class LegacyNetflixAccessTokenGetEnd {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("NGPProgress_SizeLimitExceededError")
        .interfaces(listOf(SeveredForVppa.type)).build()
  }
}
