/*
 * Serializes the pre-launch billboard treatment input, writing each of its three fields as a
 * name/value pair only when it is Optional.Present, in the fixed order base, capabilitiesByButton,
 * canHandleClientSideTransitionsForLiveEvents. Present(null) becomes an explicit JSON null, and
 * Absent leaves the key out.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.EngagementType
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput

/**
 * Writes the PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput input object (base, capabilitiesByButton, canHandleClientSideTransitionsForLiveEvents), each field only when Present. Reading always throws.
 */
object PreLaunchBillboardAdapter : Adapter<PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput {
    // Reading is never valid for an input object, so this throws instead of parsing.
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes pairs only, into an object the caller has opened. Example: only the Boolean
   * Present(false) gives {"canHandleClientSideTransitionsForLiveEvents":false}.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesPreLaunchBillboardEntityTreatmentInput) {
    if (value.base is Optional.Present) {
      writer.name("base")
      EntityKindsAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
    if (value.capabilitiesByButton is Optional.Present) {
      writer.name("capabilitiesByButton")
      // obj() wraps EngagementTypeAdapter's fields in braces, nullable() writes null for a
      // Present(null), and present() unwraps.
      EngagementTypeAdapter.obj().nullable().present().toJson(writer, customScalarAdapters,
          value.capabilitiesByButton as Optional.Present<EngagementType?>)
    }
    if (value.canHandleClientSideTransitionsForLiveEvents is Optional.Present) {
      writer.name("canHandleClientSideTransitionsForLiveEvents")
      // A Boolean is a scalar, so no obj() or nullable() is needed; NullableBooleanAdapter writes
      // true, false or null itself.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.canHandleClientSideTransitionsForLiveEvents as Optional.Present<Boolean?>)
    }
  }
}
