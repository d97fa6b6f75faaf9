/*
 * Turns the reminder billboard treatment input into request JSON. base and capabilitiesByButton
 * are each written as a name followed by a value, and only when Present. Reading this type from a
 * response is rejected, and opening and closing the JSON object is left to the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesReminderBillboardEntityTreatmentInput as PastData
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

public object PastConfigAdapter : Adapter<PastData> {
  public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): PastData {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PastData,
  ) {
    // The is-check guarantees that the unchecked cast below to Optional.Present succeeds; an
    // Absent base is skipped entirely.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(EntityKindsAdapter)))
          .toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
    // The two fields are checked independently, so either, both or neither may appear in the
    // output. With both Absent, nothing is written.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      Adapters.e(Adapters.b(Adapters.d(EngagementTypeAdapter)))
          .toJson(writer, customScalarAdapters, value.capabilitiesByButton as Optional.Present<EngagementType?>)
    }
  }
}
