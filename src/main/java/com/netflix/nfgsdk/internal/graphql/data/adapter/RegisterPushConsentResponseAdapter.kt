/*
 * Converts the JSON response of the push-consent registration mutation to and from Kotlin objects,
 * using one adapter for each level of nesting. RegisterPushConsent handles the top-level data
 * object and passes its one field to Infos. It does this through obj(), which opens and closes the
 * nested JSON object. Infos passes each list element to Success in the same way. Reading and
 * writing follow the same path, so output from toJson has the shape that fromJson expects.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object RegisterPushConsentResponseAdapter {
  object RegisterPushConsent : Adapter<com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Data> {
    /**
     * selectName returns the position of a matched key in this list, so index 0 means
     * registerPushConsent, and keys not in the list are skipped.
     */
    val names: List<String> = listOf("registerPushConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Data {
      var metric: com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent? = null

      // The loop ends when selectName finds no further listed key, and a repeated key overwrites
      // metric with the later value.
      while (true) {
        when (reader.selectName(names)) {
          0 -> metric = Infos.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appeared, metric stays null and missingField throws, so Data always
      // receives a non-null value.
      return com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Data(
          metric ?: missingField(reader, "registerPushConsent")
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Data
  ) {
      writer.name("registerPushConsent")
      // The obj() wrapper writes the braces of the nested object, while this method writes only
      // the field name.
      Infos.obj().toJson(writer, customScalarAdapters, value.registerPushConsent)
    }
  }

  object Infos : Adapter<com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent> {
    val names: List<String> = listOf("infos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent {
      var metric: List<com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info?>? = null

      while (true) {
        when (reader.selectName(names)) {
          // The adapter chain reads a nullable array whose elements may each be null or an object.
          // For example, {"infos":[{"success":true},null]} gives a list of Info(true) and null. A
          // missing infos key leaves the field null and does not fail.
          0 -> metric = Success.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent( metric
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.RegisterPushConsent
  ) {
      writer.name("infos")
      Success.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.infos)
    }
  }

  object Success : Adapter<com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info> {
    val names: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info {
      var metric: Boolean? = null

      while (true) {
        when (reader.selectName(names)) {
          // success is optional, so a missing or null value leaves Info.success null, with no
          // missingField check.
          0 -> metric = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info( metric
  )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.RegisterPushConsentMutation.Info
  ) {
      writer.name("success")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }
}
