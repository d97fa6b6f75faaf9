/*
 * Serializes a billboard treatment input with two optional fields, base and capabilitiesByButton,
 * and throws on reading. Each field is tested separately and written only when Present, always
 * base before capabilitiesByButton. Both nested values are objects, written by ContextTypeAdapter
 * and AlertSenderAdapter respectively, each wrapped to allow an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesGamesEducationBillboardEntityTreatmentInput as DeepLinksApi
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as ContextTypeAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as AlertSenderAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

public object DeviceLocale : Adapter<DeepLinksApi> {
  /**
   * Reading this input type is not supported, and error throws IllegalStateException.
   */
  public override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
      DeepLinksApi = error("Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeepLinksApi,
  ) {
    // When base is Absent, nothing is written for it and the method moves on to the button
    // capabilities.
    if (value.base is Optional.Present) {
      writer.name("base")
      ContextTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
    // This check is independent of the one above. For example, Absent base with a Present
    // capabilitiesByButton produces an object holding only capabilitiesByButton.
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // AlertSenderAdapter writes the EngagementType fields inside the braces that obj() opens. A
      // Present(null) becomes JSON null.
      AlertSenderAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesByButton as Optional.Present<EngagementType?>)
    }
  }
}
