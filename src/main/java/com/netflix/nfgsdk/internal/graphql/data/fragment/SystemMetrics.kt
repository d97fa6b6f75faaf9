/*
 * Converts between JSON and SystemMetricsCollector with its nested Artwork. SystemMetricsAdapter
 * reads the single artwork field and passes the nested object to ArtworkAdapter. That adapter is
 * wrapped by obj(false), which handles the surrounding JSON object, and by nullable(), which lets
 * a JSON null yield a null artwork. Writing takes the same path in reverse.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SystemMetrics {
  object SystemMetricsAdapter : Adapter<SystemMetricsCollector> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemMetricsCollector {
      var artwork: SystemMetricsCollector.Artwork? = null
      // The loop repeats while selectName returns 0, so a repeated artwork key overwrites the
      // earlier value and an absent one leaves artwork null.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        artwork = ArtworkAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
      }
      return SystemMetricsCollector(
          artwork = artwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SystemMetricsCollector,
    ) {
      writer.name("artwork")
      ArtworkAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.artwork)
    }

    val RESPONSE_NAMES: List<String> = listOf("artwork")
  }

  object ArtworkAdapter : Adapter<SystemMetricsCollector.Artwork> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemMetricsCollector.Artwork {
      var key: String? = null
      var url: String? = null
      // Reading stops at the first selectName result other than 0 or 1, and a field that never
      // appears stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SystemMetricsCollector.Artwork(
          key = key,
          url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SystemMetricsCollector.Artwork,
    ) {
      // Only the two name/value pairs are written here, because the enclosing braces come from the
      // obj wrapper that the caller applies.
      writer.name("key")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.key)

      writer.name("url")
      NullableStringAdapter.toJson(writer,
          customScalarAdapters, value.url)
    }

    val RESPONSE_NAMES: List<String> = listOf("key", "url")
  }
}
