/*
 * Maps NGP_GameTrialStatus to and from a JSON string. toJson writes rawValue, and fromJson looks
 * up the read string with fromRawValue, so a change to the raw values affects both directions.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus
import p3.f_2
import p3.g_2

object NGPGameTrialStatusAdapter : Adapter<NGP_GameTrialStatus> {
  /**
   * A null string token fails at !! with NullPointerException.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): NGP_GameTrialStatus = NGP_GameTrialStatus.fromRawValue(reader.nextString()!!)

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: NGP_GameTrialStatus) {
    writer.value(value.rawValue)
  }
}
