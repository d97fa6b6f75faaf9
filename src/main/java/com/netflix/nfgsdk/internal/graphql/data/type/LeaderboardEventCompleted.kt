/*
 * Builds the GraphQL union "NGPMessaging_FirebaseConfigOutcome" from GetPlayerAuthCodeError.set
 * and PlayerStateEvent.type(), exposed to Java as set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

public class LeaderboardEventCompleted {
  public companion object getMetric {
    @get:JvmName("set")
    public val set: UnionType = UnionType(
      "NGPMessaging_FirebaseConfigOutcome",
      GetPlayerAuthCodeError.set,
      PlayerStateEvent.type(),
    )
  }
}
