/*
 * Declares the GraphQL object type "NGPMessaging_FirebaseClientInfo" with no interfaces, reachable
 * from Java through a getter named set.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class GetPlayerAuthCode {
  public companion object putMetric {
    @get:JvmName("set")
    public val set: ObjectType =
        ObjectType.Builder(
          "NGPMessaging_FirebaseClientInfo")
        .build()
  }
}
