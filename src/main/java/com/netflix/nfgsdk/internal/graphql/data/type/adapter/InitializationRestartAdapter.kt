/*
 * Serializes an InitializationRestart input as one required key, "playerId", followed by an
 * optional "readAt". The caller supplies the surrounding object. Parsing throws, because the type
 * is input-only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_AcknowledgeNotificationInput as InitializationRestart
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object InitializationRestartAdapter : Adapter<InitializationRestart> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InitializationRestart,
  ) {
    val t = value
    // playerId is written unconditionally, so every serialized object carries it, and it always
    // comes before readAt.
    writer.name("playerId")
    Adapters.a.toJson(writer, customScalarAdapters, t.id)
    // readAt is emitted only for a Present mode. With an Absent mode the object holds playerId
    // alone.
    if (t.mode is Optional.Present) {
      // The property mode is sent under the key "readAt".
      writer.name("readAt")
      Adapters.e(Adapters.m).toJson(writer, customScalarAdapters,
          t.mode as Optional.Present)
    }
  }

  /**
   * Always throws IllegalStateException; this type is never read from a response.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InitializationRestart {
    throw IllegalStateException("Input type used in output position")
  }
}
