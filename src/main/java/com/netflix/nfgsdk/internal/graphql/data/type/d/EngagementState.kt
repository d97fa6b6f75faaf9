/*
 * Serializes an entity treatment input by writing its value property under the JSON key "base",
 * and throws if asked to read one. The nested object is written by ContextTypeAdapter inside its
 * own braces, and nothing is emitted when the property is Absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.DiscoveryClImpl
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

public object EngagementState : Adapter<DiscoveryClImpl> {
  /**
   * fromJson throws IllegalStateException, because this type is only serialized.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      DiscoveryClImpl = error("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DiscoveryClImpl,
  ) {
    // The property read here is value, while the name written is "base", so the JSON key and the
    // Kotlin property differ.
    if (value.value is Optional.Present) {
      writer.name("base")
      // The cast narrows value for present(). obj() puts the fields of ContextTypeAdapter inside a
      // nested object, and nullable() allows Present(null).
      ContextTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.value as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
  }
}
