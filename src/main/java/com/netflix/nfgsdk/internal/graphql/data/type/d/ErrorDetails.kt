/*
 * Writes an ErrorInfo input as JSON containing only its optional base field, a section base object
 * handled by TraceEventFormatTypeAdapter. The caller supplies the outer braces, and reading
 * throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorInfo
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.d.TraceEventFormatTypeX as TraceEventFormatTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesSectionBaseInput

public object ErrorDetails : Adapter<ErrorInfo> {
  /**
   * Calling this throws IllegalStateException, because input objects are never decoded here.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      ErrorInfo = error("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ErrorInfo,
  ) {
    // If base is Absent, the key is dropped entirely, and the output has no fields for this
    // object.
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() opens a nested object for the section base and delegates its fields to
      // TraceEventFormatTypeAdapter. The cast supplies the element type that present() needs.
      TraceEventFormatTypeAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesSectionBaseInput?>)
    }
  }
}
