/*
 * Converts the JSON response of the privacy-setting update mutation to and from Kotlin objects.
 * UpdatePrivacySetting reads the top-level field and passes it to Payload through obj(true), which
 * buffers the nested object. Payload reads __typename first, then rewinds and lets Setting or
 * Description read the same object again for their own field, chosen by that type name. On write,
 * Payload emits __typename and then the fields of each non-null fragment, all into the same JSON
 * object, so both directions agree on a flat shape.
 */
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
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation as UpdatePrivacySettingOperation

internal object UpdatePrivacySettingResponseAdapter {
  object UpdatePrivacySetting : Adapter<UpdatePrivacySettingOperation.Data> {
    val names: List<String> = listOf("ngpPlayerPrivacy_updatePrivacySetting")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
  ): UpdatePrivacySettingOperation.Data {
      var metric: UpdatePrivacySettingOperation.NgpPlayerPrivacy_updatePrivacySetting? = null

      while (true) {
        when (reader.selectName(names)) {
          // obj(true) holds the nested object in a buffer, and the rewind calls in Payload depend
          // on that buffer to replay the object from its start.
          0 -> metric = Payload.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without this field makes missingField throw, so Data always holds a payload.
      return UpdatePrivacySettingOperation.Data(
          metric ?: missingField(reader, "ngpPlayerPrivacy_updatePrivacySetting")
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePrivacySettingOperation.Data
  ) {
      writer.name("ngpPlayerPrivacy_updatePrivacySetting")
      Payload.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacy_updatePrivacySetting)
    }
  }

  object Payload : Adapter<UpdatePrivacySettingOperation.NgpPlayerPrivacy_updatePrivacySetting> {
    /**
     * Only __typename is selected on this first pass, and the fragment fields in the same object
     * are skipped until after the rewind.
     */
    val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePrivacySettingOperation.NgpPlayerPrivacy_updatePrivacySetting {
      var description: UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingError? = null

      var typename: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a type name no fragment can be matched, so check throws an IllegalStateException
      // here.
      check(typename != null) {
          "__typename was not found" }

      // The reader is rewound so that each matching type reads the object again.
      var setting: UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess? = null
      // The two type checks are independent, and a type name that matches neither leaves both
      // fragments null while keeping the name. For example,
      // {"__typename":"NGPPlayerPrivacy_UpdatePrivacySettingError","description":"x"} fails this
      // test and passes the next one, which gives (typename, null, Error("x")).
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
      return UpdatePrivacySettingOperation.NgpPlayerPrivacy_updatePrivacySetting(typename, setting, description)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePrivacySettingOperation.NgpPlayerPrivacy_updatePrivacySetting
  ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go straight into the current object with no nested braces, which mirrors
      // how fromJson reads them back from that object after rewinding.
      if (value.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess != null) {
        Setting.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess)
      }
      if (value.onNGPPlayerPrivacy_UpdatePrivacySettingError != null) {
        Description.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_UpdatePrivacySettingError)
      }
    }
  }

  object Setting : Adapter<UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess> {
    val names: List<String> = listOf("setting")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess {
      var metric: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> metric = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // setting is required, unlike description, so an absent key makes missingField throw.
      return UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess(
          metric ?: missingField(reader, "setting")
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingSuccess
  ) {
      writer.name("setting")
      StringAdapter.toJson(writer, customScalarAdapters, value.setting)
    }
  }

  object Description : Adapter<UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingError> {
    val names: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingError {
      var metric: String? = null

      while (true) {
        when (reader.selectName(names)) {
          // A missing or null description leaves the field null, because no missingField check
          // follows.
          0 -> metric = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingError( metric
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdatePrivacySettingOperation.OnNGPPlayerPrivacy_UpdatePrivacySettingError
  ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
