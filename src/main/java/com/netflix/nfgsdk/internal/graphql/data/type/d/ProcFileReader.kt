/*
 * Serializes PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput, imported as
 * canSendEvent, into request JSON, and fromJson only throws IllegalStateException. The only key
 * written is base, and only when it is Optional.Present, through EntityKindsAdapter under its
 * alias addContextType.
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
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPostPlayStandardTitleArtEntityTreatmentInput as canSendEvent
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as addContextType
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object ProcFileReader : Adapter<canSendEvent> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): canSendEvent {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: canSendEvent
  ) {
    val base = value.base
    if (base is Optional.Present) {
      writer.name("base")
      // Present(null) writes "base": null, Absent writes nothing, and Present(x) writes "base": {
      // ... } holding the fields EntityKindsAdapter writes for x.
      addContextType.obj().nullable().present()
          .toJson(writer, customScalarAdapters, base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
  }
}
