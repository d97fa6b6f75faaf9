/*
 * Writes the imported PinotCapabilitiesEclipseSmallSectionTreatmentInput as a JSON request object.
 * Its only field is written under the key base, even though the property is named games. fromJson
 * always throws, because input types are never read back.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEclipseSmallSectionTreatmentInput as addJsonSerializerArrayToJson
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames

object getSchemaVersion: Adapter<addJsonSerializerArrayToJson> {

  override fun fromJson(
    reader: ResponseReader,
    customScalarAdapters: CustomScalarAdapters
  ): addJsonSerializerArrayToJson {
    // Apollo input types appear only in requests, so decoding one always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: addJsonSerializerArrayToJson
  ) {
    // When games is Absent this adapter writes no field. Present(null) writes base as null;
    // otherwise base is written as a nested object.
    if (value.games is Optional.Present) {
      writer.name("base")
      // The cast names NetflixGames? so that it matches the nullable object adapter built from
      // Device. obj() writes the value as a nested JSON object.
      Device.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.games as Optional.Present<NetflixGames?>)
    }
  }
}
