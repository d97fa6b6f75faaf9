/*
 * Serializes a ContextBaseInput into the JSON object of a GraphQL request. It writes only
 * name/value pairs, so the caller must already have opened the enclosing object and must close it
 * afterwards. Reading is refused, because this type only goes from client to server.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AB71816_PinotCapabilitiesContainerSectionInput as ContextBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.d.TraceEventFormatTypeX as ContextBaseFieldAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * "base" comes from base through ContextBaseFieldAdapter, not the Device chain the other base
 * inputs use. An Absent mode yields an empty object.
 */
public object ContextBaseInputAdapter : Adapter<ContextBaseInput> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ContextBaseInput,
  ) {
    val t = value
    // The Present check guarantees the cast below succeeds. An Absent value writes neither the key
    // nor a value, so the field is left out of the request instead of being sent as null.
    if (t.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(ContextBaseFieldAdapter))).toJson(writer, customScalarAdapters,
          t.base as Optional.Present)
    }
  }

  /**
   * Every call throws IllegalStateException, because this adapter exists only to emit request
   * variables.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContextBaseInput {
    throw IllegalStateException("Input type used in output position")
  }
}
