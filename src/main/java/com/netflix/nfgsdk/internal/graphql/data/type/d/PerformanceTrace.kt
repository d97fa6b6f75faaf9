/*
 * Write-only serializer for PinotCapabilitiesRankedBoxshotEntityTreatmentInput, aliased
 * PerformanceTraceInput. toJson checks whether base is Present, writes the key, then hands the
 * Present wrapper to Adapters.e(Adapters.b(Adapters.d(addContextType, false, 1, null))), where
 * addContextType is EntityKindsAdapter under an import alias; fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesRankedBoxshotEntityTreatmentInput as PerformanceTraceInput
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as addContextType
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

object PerformanceTrace : Adapter<PerformanceTraceInput> {
  override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
      PerformanceTraceInput {
    // Responses never carry this input type, so parsing is refused with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PerformanceTraceInput,
  ) {
    // When base is absent, the "base" key is left out; only a present value is written
    // under it.
    if (value.base is Optional.Present) {
      writer.name("base")
      // Present(null) passes the check too, so a base key is still written and the null-holding
      // wrapper goes to the adapter chain.
      Adapters.e(Adapters.b(Adapters.d(addContextType,
          false, 1, null))).toJson(writer, customScalarAdapters,
          value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
  }
}
