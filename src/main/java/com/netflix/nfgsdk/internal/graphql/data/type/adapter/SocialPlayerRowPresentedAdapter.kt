/*
 * Serializes a SocialPlayerRowPresented input as the single required key "playerId" inside an
 * object opened by the caller. Decoding is not supported.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_RemovePlayerBlockInput as SocialPlayerRowPresented
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object SocialPlayerRowPresentedAdapter : Adapter<SocialPlayerRowPresented> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialPlayerRowPresented,
  ) {
    val t = value
    // playerId has no Optional check, so it is written on every call, and every serialized object
    // contains exactly this one key.
    writer.name("playerId")
    Adapters.a.toJson(writer, customScalarAdapters, t.playerId)
  }

  /**
   * Always throws IllegalStateException, because this type is input-only.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialPlayerRowPresented {
    throw IllegalStateException("Input type used in output position")
  }
}
