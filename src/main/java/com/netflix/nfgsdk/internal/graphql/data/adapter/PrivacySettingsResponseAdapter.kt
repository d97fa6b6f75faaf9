/*
 * Converts the privacy-settings query result between JSON and nested objects, with one adapter per
 * level: Data holds ngpCurrentPlayer, which holds privacySettings, which holds a list of Setting
 * entries, each with an id and a scope. Each fromJson matches field names against its own NAMES
 * list and passes nested values to the next adapter, wrapped with obj() so they are read as
 * objects. Each toJson writes the same names in the same order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.g0
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery as PrivacySettingsOperation
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart as PrivacySettingScope
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.SocialPresentActionSheetStartAdapter as PrivacySettingScopeAdapter
import p3.f_2
import p3.g_2

/**
 * Response adapters for the current player's privacy settings.
 */
object PrivacySettingsResponseAdapter {

  object Data : Adapter<PrivacySettingsOperation.Data> {
    /**
     * The position of a name in this list is the index that fromJson compares the lookup result
     * against.
     */
    @JvmField
    val NAMES: List<String> = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PrivacySettingsOperation.Data {
      var ngpCurrentPlayer: PrivacySettingsOperation.NgpCurrentPlayer? = null
      // The loop runs while the lookup returns 0. If ngpCurrentPlayer never appears, the result
      // keeps null, and if it appears twice, the later value wins.
      while (reader.g0(NAMES) == 0) {
        // nullable() turns a null player in the input into a null field instead of an error.
        ngpCurrentPlayer = NgpCurrentPlayer.obj().nullable()
            .fromJson(reader, customScalarAdapters)
      }
      return PrivacySettingsOperation.Data(ngpCurrentPlayer)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrivacySettingsOperation.Data,
    ) {
      writer.name("ngpCurrentPlayer")
      NgpCurrentPlayer.obj().nullable()
          .toJson(writer, customScalarAdapters, value.ngpCurrentPlayer)
    }
  }

  object NgpCurrentPlayer : Adapter<PrivacySettingsOperation.NgpCurrentPlayer> {
    @JvmField
    val NAMES: List<String> = listOf("privacySettings")

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PrivacySettingsOperation.NgpCurrentPlayer {
      var privacySettings: PrivacySettingsOperation.PrivacySettings? = null
      while (reader.g0(NAMES) == 0) {
        privacySettings = PrivacySettings.obj().fromJson(reader,
            customScalarAdapters)
      }
      // Unlike ngpCurrentPlayer, privacySettings is required: if the loop ends without it,
      // missingField stops the read with an error instead of building the object.
      if (privacySettings == null) {
        missingField(reader, "privacySettings")
      }
      return PrivacySettingsOperation.NgpCurrentPlayer(privacySettings)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrivacySettingsOperation.NgpCurrentPlayer,
    ) {
      writer.name("privacySettings")
      PrivacySettings.obj().toJson(writer, customScalarAdapters,
          value.privacySettings)
    }
  }

  object PrivacySettings : Adapter<PrivacySettingsOperation.PrivacySettings> {
    @JvmField
    val NAMES: List<String> = listOf("settings")

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PrivacySettingsOperation.PrivacySettings {
      var settings: List<PrivacySettingsOperation.Setting?>? = null
      while (reader.g0(NAMES) == 0) {
        // Both the list and its items may be null. A settings list holding one setting object and
        // one null yields a Setting and a null, and a missing or null settings field yields null.
        settings = Setting.obj().nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
      }
      return PrivacySettingsOperation.PrivacySettings(settings)
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrivacySettingsOperation.PrivacySettings,
    ) {
      writer.name("settings")
      Setting.obj().nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.settings)
    }
  }

  object Setting : Adapter<PrivacySettingsOperation.Setting> {
    @JvmField
    val NAMES: List<String> = listOf("id", "scope")

    override fun fromJson(
      reader: f_2,
      customScalarAdapters: CustomScalarAdapters,
    ): PrivacySettingsOperation.Setting {
      var id: String? = null
      var scope: PrivacySettingScope? = null
      while (true) {
        // Index 0 fills id and index 1 fills scope, in either order. Any other result goes to the
        // else branch, which ends the read.
        when(reader.g0(NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> scope = PrivacySettingScopeAdapter.fromJson(reader,
              customScalarAdapters)
          else -> {
            // Both fields are checked only after the loop stops, so an entry without id fails here
            // even if scope was read.
            if (id == null) {
              missingField(reader, "id")
            }

            if (scope == null) {
              missingField(reader, "scope")
            }

            return PrivacySettingsOperation.Setting(id, scope)
          }
        }
      }
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PrivacySettingsOperation.Setting,
    ) {
      // id is always written before scope, in the same order as NAMES.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("scope")
      PrivacySettingScopeAdapter.toJson(writer,
          customScalarAdapters, value.scope)
    }
  }
}
