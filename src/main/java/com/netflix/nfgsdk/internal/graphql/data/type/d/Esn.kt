/*
 * Serializes an education billboard treatment input with optional base and capabilitiesByButton
 * fields, and throws on deserialization. The two Present checks are independent and run in a fixed
 * order. The nested objects are written by ContextTypeAdapter and AlertSenderAdapter, each inside
 * its own braces, while the outer object comes from the caller.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesStandardEducationBillboardEntityTreatmentInput as SocialApi
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as AlertSenderAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

public object Esn : Adapter<SocialApi> {
  /**
   * error throws IllegalStateException, because this input type is write-only.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      SocialApi = error("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialApi,
  ) {
    // An Absent base is left out. Present(null) writes base: null through nullable().
    if (value.base is Optional.Present) {
      writer.name("base")
      ContextTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
    // This field is evaluated regardless of base, so it can be emitted alone, always after base
    // when both are Present.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // The cast to Optional.Present<EngagementType?> matches the wrapped adapter. obj() places
      // the fields of AlertSenderAdapter inside a nested object.
      AlertSenderAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesByButton as Optional.Present<EngagementType?>)
    }
  }
}
