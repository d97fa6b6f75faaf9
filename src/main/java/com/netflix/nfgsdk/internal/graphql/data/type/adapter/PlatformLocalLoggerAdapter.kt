/*
 * Writes a PlatformLocalLogger input as at most one key, "base". The value is passed through the
 * e/b/d chain around the adapter imported from d.EntityKindsAdapter under the name
 * PresenceBaseInputAdapter. The caller owns the enclosing object, and parsing throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as PresenceBaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PlatformLocalLogger
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object PlatformLocalLoggerAdapter : Adapter<PlatformLocalLogger> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PlatformLocalLogger,
  ) {
    val t = value
    // Only a Present base is written. An Absent base leaves the caller's object empty.
    if (t.base is Optional.Present) {
      writer.name("base")
      // This chain wraps PresenceBaseInputAdapter rather than Device, which is the one way it
      // differs from the Device-based inputs in this package.
      Adapters.e(Adapters.b(Adapters.d(PresenceBaseInputAdapter))).toJson(writer, customScalarAdapters,
          t.base as Optional.Present)
    }
  }

  /**
   * Always throws IllegalStateException; the type is used only in requests.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlatformLocalLogger {
    throw IllegalStateException("Input type used in output position")
  }
}
