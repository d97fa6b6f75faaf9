/*
 * Writes a moderation submission input as a flat set of optional JSON fields: six strings followed
 * by two booleans. Deserializing throws. Each field is emitted only when its Optional is Present,
 * in the fixed order shown, and the caller provides the enclosing object. Strings go through
 * NullableStringAdapter and flags through NullableBooleanAdapter, both wrapped by present() so the
 * inner value is written, which may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput as FriendRemoved
import p3.f_2
import p3.g_2

public object DiscreteEventTracked : Adapter<FriendRemoved> {
  /**
   * This is an input-only type; fromJson throws IllegalStateException through error.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      FriendRemoved = error("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FriendRemoved,
  ) {
    // Every field uses the same rule: Absent omits the key and Present(null) writes null. For
    // example, Present("g1") gameId with everything else Absent gives just gameId.
    if (value.gameId is Optional.Present) {
      writer.name("gameId")
      // present() unwraps the Optional.Present before NullableStringAdapter writes the string or
      // null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gameId)
    }
    if (value.playerProfileId is Optional.Present) {
      writer.name("playerProfileId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.playerProfileId)
    }
    if (value.playerUCID is Optional.Present) {
      writer.name("playerUCID")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.playerUCID)
    }
    if (value.gameHandle is Optional.Present) {
      writer.name("gameHandle")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gameHandle)
    }
    if (value.gameName is Optional.Present) {
      writer.name("gameName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.gameName)
    }
    if (value.reason is Optional.Present) {
      writer.name("reason")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.reason)
    }
    // The two boolean flags follow the string fields and use the nullable boolean adapter under
    // the same Present check.
    if (value.isInappropriateBehavior is Optional.Present) {
      writer.name("isInappropriateBehavior")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isInappropriateBehavior)
    }
    if (value.isInappropriateGameHandle is Optional.Present) {
      writer.name("isInappropriateGameHandle")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isInappropriateGameHandle)
    }
  }
}
