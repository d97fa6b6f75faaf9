/*
 * Serializes the PlayerIdentityResult input type, which carries two optional fields. toJson checks
 * each in turn, writing base through a chain over EntityKindsAdapter and canHandleActions through
 * a chain over ValidateInputAdapter, and fromJson throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.d.EntityKindsAdapter as BaseInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerIdentityResult
import p3.f_2
import p3.g_2

object PlayerIdentityResultAdapter : Adapter<PlayerIdentityResult> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): PlayerIdentityResult {
    // Reading is rejected with IllegalStateException.
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: PlayerIdentityResult) {
    // Fields go out as base, then canHandleActions, each only when present; with both absent,
    // nothing is written.
    if (value.base is Optional.Present<*>) {
      writer.name("base")
      Adapters.e(Adapters.b(Adapters.d(BaseInputAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.base as Optional.Present)
    }
    if (value.canHandleActions is Optional.Present<*>) {
      writer.name("canHandleActions")
      // The chain ends in ValidateInputAdapter, which writes a ValidateInput as its rawValue
      // string.
      Adapters.e(Adapters.b(Adapters.a(ValidateInputAdapter))).toJson(writer, customScalarAdapters, value.canHandleActions as Optional.Present)
    }
  }
}
