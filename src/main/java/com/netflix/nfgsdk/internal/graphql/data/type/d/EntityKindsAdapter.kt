/*
 * Serializes PinotCapabilitiesEntityTreatmentBaseInput, aliased EntityKindsInput, as an object
 * body with at most one key, canHandleEntityKinds, whose value is an array encoded by the Event
 * adapter. Adapters in this package reach it through obj(), which supplies the braces, so this
 * adapter writes only the key and value. Decoding throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput as EntityKindsInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotEntityKind as EntityKind

public object EntityKindsAdapter : Adapter<EntityKindsInput> {
  /**
   * No decoding path exists for this input type; every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EntityKindsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EntityKindsInput,
  ) {
    // The property CompositeMetrics is read into a local named version and written under the key
    // canHandleEntityKinds.
    val version = `value`.CompositeMetrics
    if (version is Optional.Present) {
      writer.name("canHandleEntityKinds")
      // list() writes a JSON array with Event encoding each EntityKind, so Present(listOf(a, b))
      // yields a two-element array and Present(null) yields null.
      Event.list().nullable().present().toJson(writer,
          customScalarAdapters, version as Optional.Present<List<EntityKind>?>)
    }
  }
}
