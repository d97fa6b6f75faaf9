/*
 * Writes ParentalGateLocation as up to three optional keys into a JSON object that the caller has
 * opened and will close. Each field is checked on its own, so the keys appear in the fixed order
 * base, capabilitiesByButton, maxTotalButtons, and each Absent one is skipped. If all three are
 * Absent, nothing is written and the object stays empty.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.ParentalGateLocation
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.d.EngagementTypeAdapter as CapabilitiesByButtonAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType

object ParentalGateLocationAdapter : Adapter<ParentalGateLocation> {
  /**
   * Reading is refused with IllegalStateException because the adapter supports writing only.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ParentalGateLocation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: ParentalGateLocation) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // base goes through BaseInputAdapter, the local alias for EntityKindsAdapter, which
      // SocialDbRecordAdapter also uses.
      Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      Adapters.e(Adapters.b(Adapters.d(CapabilitiesByButtonAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.capabilitiesByButton as Optional.Present<EngagementType?>)
    }
    // For example, with base Absent, capabilitiesByButton Absent and maxTotalButtons Present(3),
    // only the key "maxTotalButtons" is written, with 3 passed to the chain built on Adapters.k.
    if (value.maxTotalButtons is Optional.Present) {
      writer.name("maxTotalButtons")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.maxTotalButtons as Optional.Present<Int?>)
    }
  }
}
