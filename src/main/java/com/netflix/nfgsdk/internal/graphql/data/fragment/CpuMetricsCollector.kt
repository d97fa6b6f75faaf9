/*
 * Converts a single-field object to and from JSON, storing its optional string value in
 * CpuFrequencyMetricsCollectorInitializer.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object CpuMetricsCollector {
  internal object ValueAdapter : Adapter<CpuFrequencyMetricsCollectorInitializer> {
    @JvmField
    val VALUE_FIELDS: List<String> = listOf(
      "value"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CpuFrequencyMetricsCollectorInitializer {
      // The value is never required. If the name is absent or holds JSON null, value stays null
      // and nothing throws.
      var value: String? = null
      while (true) {
        when (reader.selectName(VALUE_FIELDS)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetricsCollectorInitializer(value = value)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CpuFrequencyMetricsCollectorInitializer
    ) {
      // The name is always written, so a null value comes out as an explicit JSON null rather than
      // being omitted.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
