/*
 * Declares the GraphQL object type "NGPLogoutSuccess", the member beside "NGPLogoutFailure" in the
 * logout outcome union of GameplayStop.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class GetPlayerIdentitiesRequest {
  public companion object set {
    @get:JvmName("putMetric")
    public val putMetric: ObjectType =
        ObjectType.Builder(
          "NGPLogoutSuccess")
        .build()
  }
}
