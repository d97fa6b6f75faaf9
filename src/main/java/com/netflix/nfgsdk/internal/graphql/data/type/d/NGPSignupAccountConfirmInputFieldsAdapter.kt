/*
 * Writes NGPSignupAccountConfirmInputFields into a JSON object opened by the caller. Its only
 * possible key is "consents", and parsing is rejected because the adapter supports writing only.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import p3.f_2
import p3.g_2
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ConsentInput_InputAdapter as ConsentAdapter

object NGPSignupAccountConfirmInputFieldsAdapter : Adapter<NGPSignupAccountConfirmInputFields> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): NGPSignupAccountConfirmInputFields {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: NGPSignupAccountConfirmInputFields) {
    // Absent omits "consents" entirely. Any Present value, including one holding null, writes the
    // key.
    if (value.consents is Optional.Present) {
      writer.name("consents")
      // Unlike the single-value adapters, this chain has an extra Adapters.a step around
      // ConsentAdapter, so changing the type of consents means changing this chain too.
      Adapters.e(Adapters.b(Adapters.a(Adapters.d(ConsentAdapter, false, 1, null)))).toJson(writer, customScalarAdapters, value.consents as Optional.Present)
    }
  }
}
