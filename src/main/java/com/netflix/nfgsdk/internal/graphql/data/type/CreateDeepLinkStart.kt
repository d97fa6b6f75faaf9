/*
 * Holds a single compiled object type descriptor with no declared interfaces, created once.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class CreateDeepLinkStart {
  public companion object {
    public val metric: ObjectType = ObjectType.Builder("NGPPlayer_SavePreferredLanguageSuccess")
        .build()
  }
}
