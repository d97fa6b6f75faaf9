/*
 * Encodes AB74220_PinotCapabilitiesHawkinsFlexLayoutSectionInput, aliased CheckNotNull, for
 * requests. toJson emits capabilitiesByChildSection only when it is present, passing it to a chain
 * built on PinotSectionsInput_InputAdapter, and fromJson throws.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.AB74220_PinotCapabilitiesHawkinsFlexLayoutSectionInput as CheckNotNull
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.PinotSectionsInput_InputAdapter as CapabilitiesByChildSectionAdapter
import p3.f_2
import p3.g_2

object CheckNotNullAdapter : Adapter<CheckNotNull> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): CheckNotNull {
    // Throws IllegalStateException on every read.
    error("Input type used in output position")
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: CheckNotNull) {
    // When the field is absent, nothing at all is written for it, neither the key nor a value.
    if (value.capabilitiesByChildSection is Optional.Present<*>) {
      writer.name("capabilitiesByChildSection")
      // The cast matches the check above, and the Present wrapper itself is handed to the chain
      // rather than an unwrapped value.
      Adapters.e(Adapters.b(Adapters.d(CapabilitiesByChildSectionAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.capabilitiesByChildSection as Optional.Present)
    }
  }
}
