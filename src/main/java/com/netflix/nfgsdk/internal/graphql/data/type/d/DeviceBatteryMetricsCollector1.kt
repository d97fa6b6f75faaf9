/*
 * Serializes a downloads header treatment input, emitting its optional base field and nothing
 * else. Deserializing throws. ContextTypeAdapter writes the nested base object, and the
 * surrounding braces belong to whoever calls toJson.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesDownloadsForYouHeaderEntityTreatmentInput as Debug
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

public object DeviceBatteryMetricsCollector1 : Adapter<Debug> {
  /**
   * error throws IllegalStateException, because this input type cannot be read from JSON.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      Debug = error("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Debug,
  ) {
    // Only Present reaches the writer. Absent yields no key, and Present(null) yields "base":
    // null.
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() wraps ContextTypeAdapter so the base fields land inside a nested object. The cast
      // matches the type that present() expects.
      ContextTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
  }
}
