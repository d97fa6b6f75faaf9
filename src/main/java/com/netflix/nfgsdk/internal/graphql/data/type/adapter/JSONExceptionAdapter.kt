/*
 * Converts JSONException to and from a single JSON string, building it through JSONException.set
 * and writing back its set property.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.JSONException
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object JSONExceptionAdapter : Adapter<JSONException> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      JSONException {
    // If nextString returns null, the !! throws NullPointerException.
    return JSONException.set(reader.nextString()!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: JSONException,
  ) {
    writer.value(value.set)
  }
}
