/*
 * Serializes TraceEventFormatBaseInput, the local alias for
 * PinotCapabilitiesSingleItemSectionInput, into a JSON object that the caller has opened. Only
 * toJson is usable, because fromJson always throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSingleItemSectionInput as TraceEventFormatBaseInput
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput

/**
 * Writes "base" from base through TraceEventFormatTypeX, only when the Optional is Present;
 * Absent leaves the key out.
 */
object EqualsAdapter : Adapter<TraceEventFormatBaseInput> {
  /**
   * This input type has no parsing path, so a call here is treated as a programming error and
   * throws IllegalStateException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): TraceEventFormatBaseInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: TraceEventFormatBaseInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // The cast relies on the Present check above. A Present carrying null still writes the key
      // and hands null to the chain.
      Adapters.e(Adapters.b(Adapters.d(TraceEventFormatTypeX, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesSectionBaseInput?>)
    }
  }
}
