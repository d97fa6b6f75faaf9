/*
 * Serializes the standard tab section treatment input into request JSON, and throws on any read.
 * It writes base, capabilitiesBySection and maxTotalSections in that order, but only those held as
 * Optional.Present. Each field's name is written first and its value is then handed to that
 * field's own nested adapter.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AB71816_PinotCapabilitiesStandardTabSectionTreatmentInput as SectionsData
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotSectionsInput_InputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixGames
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateResult

public object SectionsAdapter : Adapter<SectionsData> {
  public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): SectionsData {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SectionsData,
  ) {
    // Each field is guarded separately, so an input with all three Absent produces no members
    // inside the object the caller opened.
    if (value.base is Optional.Present) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(Device)))
          .toJson(writer, customScalarAdapters, value.base as Optional.Present<NetflixGames?>)
    }
    if (value.capabilitiesBySection is Optional.Present) {
      writer.name("capabilitiesBySection")
      Adapters.e(Adapters.b(Adapters.d(PinotSectionsInput_InputAdapter)))
          .toJson(writer, customScalarAdapters, value.capabilitiesBySection as Optional.Present<ParentalGateResult?>)
    }
    // maxTotalSections is a plain Int and goes through Adapters.k rather than a custom input
    // adapter. Optional.Present(null) still passes this check and writes the name.
    if (value.maxTotalSections is Optional.Present) {
      writer.name("maxTotalSections")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.maxTotalSections as Optional.Present<Int?>)
    }
  }
}
