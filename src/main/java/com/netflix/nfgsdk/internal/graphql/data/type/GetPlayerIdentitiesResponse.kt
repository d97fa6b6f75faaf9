/*
 * Declares the GraphQL object type "NGPMessaging_NotificationsConfiguration" with no interfaces;
 * Java callers read it through a getter named getMetric.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class GetPlayerIdentitiesResponse {
  public companion object diff {
    @get:JvmName("getMetric")
    public val getMetric: ObjectType =
        ObjectType.Builder(
          "NGPMessaging_NotificationsConfiguration")
        .build()
  }
}
