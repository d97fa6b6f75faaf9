/*
 * Serializes PinotCapabilitiesStandardDestinationEntityTreatmentInput, imported as
 * addStringArrayToJson, into request JSON, and parsing throws. toJson writes up to two keys in
 * order, base then capabilitiesByButton, each only when it is Optional.Present. For example, an
 * input with only capabilitiesByButton set produces just that one key.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardDestinationEntityTreatmentInput as addStringArrayToJson
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as addContextType
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as alertSender
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

object PlatformPlatformImpl : Adapter<addStringArrayToJson> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): addStringArrayToJson {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: addStringArrayToJson
  ) {
    val base = value.base
    if (base is Optional.Present) {
      writer.name("base")
      // base takes the same EntityKindsAdapter path used in PlatformLocalLogger and
      // ProcFileReader.
      addContextType.obj().nullable().present()
          .toJson(writer, customScalarAdapters, base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
    val capabilitiesByButton = value.capabilitiesByButton
    if (capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // alertSender is the alias of EngagementTypeAdapter. As with base, the cast only fixes the
      // type argument to EngagementType?, which erasure leaves unchecked at run time.
      // Present(null) writes "capabilitiesByButton": null.
      alertSender.obj().nullable().present()
          .toJson(writer, customScalarAdapters, capabilitiesByButton as Optional.Present<EngagementType?>)
    }
  }
}
