/*
 * Writes a boxshot treatment input as JSON, emitting only base and only when that Optional is
 * Present. The reverse direction throws. The base object is written inside its own braces by
 * ContextTypeAdapter, and the caller supplies the outer object around the name and value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.DoubleWideBoxshotEntityTreatmentInput as ReInit
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

public object DeviceBatteryMetrics : Adapter<ReInit> {
  /**
   * Input types are write-only here; calling fromJson throws IllegalStateException.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      ReInit = error("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReInit,
  ) {
    // This check is what keeps an absent base off the wire, as opposed to sending base: null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // The cast only narrows the generic type for present(). obj() then wraps the nested fields
      // of base in a separate JSON object.
      ContextTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
  }
}
