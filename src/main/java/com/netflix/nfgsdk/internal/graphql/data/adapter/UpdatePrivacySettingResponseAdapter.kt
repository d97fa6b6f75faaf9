package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

/**
 * Adapters for the privacy-setting mutation. The result is a union-like payload, and its fields
 * depend on __typename.
 */
internal object UpdatePrivacySettingResponseAdapter {
  object UpdatePrivacySetting : Adapter<com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.Data> {
    val names: List<String> = listOf("ngpPlayerPrivacy_updatePrivacySetting")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.Data {
      var metric: com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.UpdatePrivacySettingResult? = null

      while (true) {
        when (reader.selectName(names)) {
          // obj(true) buffers the payload object. Payload rewinds the reader to read the same
          // object once per matching type, and an unbuffered reader could not go back.
          0 -> metric = Payload.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.Data(
          metric ?: missingField(reader, "ngpPlayerPrivacy_updatePrivacySetting")
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.Data
  ) {
      writer.name("ngpPlayerPrivacy_updatePrivacySetting")
      // This must stay obj(true) to match fromJson, because Payload expects a buffered object
      // around it.
      Payload.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacy_updatePrivacySetting)
    }
  }

  object Payload : Adapter<com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.UpdatePrivacySettingResult> {
    val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.UpdatePrivacySettingResult {
      var description: com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingError? = null

      var typename: String? = null

      while (true) {
        when (reader.selectName(names)) {
          // Only __typename is selected in this pass. The type-specific fields are read after the
          // rewind.
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No branch can be chosen without __typename, so check throws IllegalStateException instead
      // of returning an empty result.
      check(typename != null) {
          "__typename was not found" }

      // The reader is rewound so that each matching type reads the object again.
      var setting: com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingSuccess? = null
      // Both types are tested independently rather than as else-if. A __typename that matches
      // neither leaves both fields null, so only the type name is kept.
      if (possibleTypes("NGPPlayerPrivacy_UpdatePrivacySettingSuccess").evaluate(customScalarAdapters.falseVariables,
              typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        setting = Setting.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPPlayerPrivacy_UpdatePrivacySettingError").evaluate(customScalarAdapters.falseVariables,
              typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        description = Description.fromJson(reader, customScalarAdapters)
      }
      // At most the fragments whose type matched are non-null. Callers tell success from error by
      // which one is set.
      return com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.UpdatePrivacySettingResult(typename, setting, description)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.UpdatePrivacySettingResult
  ) {
      // Fragment fields are written into the same JSON object after __typename, which gives a flat
      // object such as {"__typename": "...", "setting": "..."}.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onUpdatePrivacySettingSuccess != null) {
        Setting.toJson(writer, customScalarAdapters, value.onUpdatePrivacySettingSuccess)
      }
      if (value.onUpdatePrivacySettingError != null) {
        Description.toJson(writer, customScalarAdapters, value.onUpdatePrivacySettingError)
      }
    }
  }

  object Setting : Adapter<com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingSuccess> {
    val names: List<String> = listOf("setting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingSuccess {
      var metric: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> metric = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Inside the success branch, setting is required and a missing one fails through
      // missingField.
      return com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingSuccess(
          metric ?: missingField(reader, "setting")
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingSuccess
  ) {
      writer.name("setting")
      StringAdapter.toJson(writer, customScalarAdapters, value.setting)
    }
  }

  object Description : Adapter<com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingError> {
    val names: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingError {
      var metric: String? = null

      while (true) {
        when (reader.selectName(names)) {
          // description may be null, so an error result can carry no text.
          0 -> metric = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingError( metric
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.UpdatePrivacySettingOperation.OnUpdatePrivacySettingError
  ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
