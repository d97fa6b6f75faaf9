/*
 * Declares schema object type NGPFriendship, whose interfaces come from calling
 * WebViewGameplayEvent.diff() and WebViewDebug.set() during initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PerformanceTrace {
  public companion object {
    public val definition: ObjectType = ObjectType.Builder("NGPFriendship")
        .interfaces(listOf(WebViewGameplayEvent.diff(), WebViewDebug.set())).build()
  }
}
