/*
 * Serializes PinotCapabilitiesContinueWatchingEntityTreatmentInput, imported as addEnumToJson,
 * into request JSON and refuses to parse it. Only base is written, when it is Optional.Present,
 * through EntityKindsAdapter (alias addContextType) as a nullable nested object. ProcFileReader
 * and PlatformPlatformImpl write base the same way.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesContinueWatchingEntityTreatmentInput as addEnumToJson
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as addContextType
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object PlatformLocalLogger : Adapter<addEnumToJson> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addEnumToJson {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: addEnumToJson
  ) {
    val base = value.base
    if (base is Optional.Present) {
      writer.name("base")
      // The cast names the element type the nested adapter needs. Its type argument is erased, so
      // at run time only the Present class is checked, and the is-test has already confirmed that.
      addContextType.obj().nullable().present()
          .toJson(writer, customScalarAdapters, base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
  }
}
