/*
 * Writes the imported GrowthPlayerSupportUrlInput as a JSON object for a request. gameId is always
 * written, and appVersion, sdkVersion and metadata are written only when Optional.Present.
 * fromJson always throws, because this input type is never read from a response.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.GrowthPlayerSupportUrlInput as addPendingContexts
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object getScClkTck: Adapter<addPendingContexts> {

  override fun fromJson(
    reader: ResponseReader,
    customScalarAdapters: CustomScalarAdapters
  ): addPendingContexts {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: addPendingContexts
  ) {
    writer.name("gameId")
    // gameId is written unconditionally through the non-null StringAdapter, so the property is a
    // plain String rather than an Optional.
    StringAdapter.toJson(writer, customScalarAdapters, value.gameId)
    if (value.appVersion is Optional.Present) {
      writer.name("appVersion")
      // present() unwraps Optional.Present before delegating, so Present(null) writes the name
      // followed by JSON null.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.appVersion as Optional.Present)
    }
    if (value.sdkVersion is Optional.Present) {
      writer.name("sdkVersion")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.sdkVersion as Optional.Present)
    }
    if (value.metadata is Optional.Present) {
      writer.name("metadata")
      // The adapters are composed from the inside out: obj() writes each element as an object,
      // list() makes a JSON array, nullable() allows null, and present() unwraps the Optional.
      DeviceBatteryMetricsCollector.obj().list().nullable().present().toJson(writer,
          customScalarAdapters, value.metadata as Optional.Present)
    }
  }
}
