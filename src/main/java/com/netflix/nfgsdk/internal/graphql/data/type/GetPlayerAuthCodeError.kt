/*
 * Declares the GraphQL object type "NGPMessaging_FirebaseConfig", which the union built in
 * LeaderboardEventCompleted lists as a member.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class GetPlayerAuthCodeError {
  public companion object putMetric {
    @get:JvmName("set")
    public val set: ObjectType =
        ObjectType.Builder(
          "NGPMessaging_FirebaseConfig")
        .build()
  }
}
