/*
 * Maps ValidateInput to and from a string: fromJson resolves it with the companion's fromRawValue,
 * and toJson writes rawValue.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ValidateInput
import p3.f_2
import p3.g_2

object ValidateInputAdapter : Adapter<ValidateInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ValidateInput {
    // The !! turns a null string into a NullPointerException before the lookup.
    return ValidateInput.Companion.fromRawValue(reader.nextString()!!)
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: ValidateInput) {
    writer.value(value.rawValue)
  }
}
