/*
 * Reads and writes the in-game config response, whose single overriddenInGameConfig value is kept
 * as untyped data. InGameConfigAdapter handles the top level and requires ngpInGameConfig to be
 * present. It delegates the nested object to OverriddenInGameConfigAdapter, which parses whatever
 * value it finds with NullableAnyAdapter. toJson mirrors fromJson, writing one key per level.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.NgpInGameConfigQuery as InGameConfigQuery

object InGameConfigQuery_ResponseAdapter {
  object OverriddenInGameConfigAdapter : Adapter<InGameConfigQuery.NgpInGameConfig> {
    val FIELD_NAMES: List<String> = listOf("overriddenInGameConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InGameConfigQuery.NgpInGameConfig {
      var overriddenInGameConfig: Any? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // NullableAnyAdapter accepts any JSON value, whether object, array, string, number,
          // boolean or null, so no structure is enforced on the config payload here.
          0 -> overriddenInGameConfig = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return InGameConfigQuery.NgpInGameConfig(
        overriddenInGameConfig = overriddenInGameConfig,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: InGameConfigQuery.NgpInGameConfig,
    ) {
      writer.name("overriddenInGameConfig")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.overriddenInGameConfig)
    }
  }

  object InGameConfigAdapter : Adapter<InGameConfigQuery.Data> {
    val FIELD_NAMES: List<String> = listOf("ngpInGameConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InGameConfigQuery.Data {
      var InGameConfig: InGameConfigQuery.NgpInGameConfig? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // Not wrapped in nullable(), in line with the required-field check after the loop.
          0 -> InGameConfig =
              OverriddenInGameConfigAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is required: if the key never appeared, missingField throws rather than building
      // Data with a null config.
      if (InGameConfig == null) {
        missingField(reader, "ngpInGameConfig")
      }
      return InGameConfigQuery.Data(
        ngpInGameConfig = InGameConfig,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: InGameConfigQuery.Data,
    ) {
      writer.name("ngpInGameConfig")
      OverriddenInGameConfigAdapter.obj().toJson(writer, customScalarAdapters, value.ngpInGameConfig)
    }
  }
}
