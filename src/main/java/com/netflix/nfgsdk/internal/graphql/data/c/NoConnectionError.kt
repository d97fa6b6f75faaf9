/*
 * Writes the variables of PlayerClaimGuestMutation: one non-null input object named input,
 * serialized through the aliased input adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.d.AchievementNotificationShownAdapter as NoConnectionErrorInputAdapter
import p3.g_2

public object NoConnectionError {
  public fun serializeVariables(
    writer: g_2,
    `value`: com.netflix.nfgsdk.internal.graphql.data.PlayerClaimGuestMutation,
    customScalarAdapters: CustomScalarAdapters
  ) {
    writer.name("input")
    NoConnectionErrorInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
