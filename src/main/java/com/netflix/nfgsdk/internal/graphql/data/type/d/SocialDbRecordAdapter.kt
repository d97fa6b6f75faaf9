/*
 * Serializes SocialDbRecord, the alias for PinotCapabilitiesShortBoxshotEntityTreatmentInput, into
 * a JSON object that the caller opens and closes. Only the optional "base" key can be written. It
 * shares BaseInputAdapter (EntityKindsAdapter) with ParentalGateLocationAdapter, so both encode
 * PinotCapabilitiesEntityTreatmentBaseInput the same way.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesShortBoxshotEntityTreatmentInput as SocialDbRecord
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PinotCapabilitiesEntityTreatmentBaseInput

/**
 * Writes "base" from base through BaseInputAdapter, only when Present; with Absent no key
 * is emitted.
 */
object SocialDbRecordAdapter : Adapter<SocialDbRecord> {
  /**
   * Any read throws IllegalStateException, since this adapter supports writing only.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SocialDbRecord {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: SocialDbRecord) {
    if (value.base is Optional.Present) {
      writer.name("base")
      // A Present wrapping null still takes this branch and writes the key.
      Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present<PinotCapabilitiesEntityTreatmentBaseInput?>)
    }
  }
}
