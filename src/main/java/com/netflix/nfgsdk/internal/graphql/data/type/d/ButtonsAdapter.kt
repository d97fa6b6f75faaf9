/*
 * Serializes the episodic billboard treatment input into the fields of a GraphQL request, and
 * refuses to read it back. A field is written only when it is held as Optional.Present. toJson
 * writes only name/value pairs, so the caller must open the enclosing JSON object before the call
 * and close it afterwards.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEpisodicBillboardEntityTreatmentInput as ButtonsData
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

public object ButtonsAdapter : Adapter<ButtonsData> {
  public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): ButtonsData {
    // Input objects only go into requests, so any attempt to parse one from a response fails at
    // once.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ButtonsData,
  ) {
    // An Absent field writes neither its name nor a value, so it is left out of the output rather
    // than sent as null.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(EntityKindsAdapter)))
          .toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      Adapters.e(Adapters.b(Adapters.d(EngagementTypeAdapter)))
          .toJson(writer, customScalarAdapters, value.capabilitiesByButton as Optional.Present<EngagementType?>)
    }
  }
}
