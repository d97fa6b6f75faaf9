/*
 * Declares the GraphQL object type "NGPProgress_DeleteSlotSuccess" without interfaces; Java reads
 * it through a getter named diff.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class GuestModeSetupEnd {
  public companion object getMetric {
    @get:JvmName("diff")
    public val diff: ObjectType =
        ObjectType.Builder(
          "NGPProgress_DeleteSlotSuccess")
        .build()
  }
}
