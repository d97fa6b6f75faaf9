/*
 * Converts ExperimentationPlayerConfigGetError to and from a plain string. Read strings are
 * resolved with the companion's fromValue, and rawValue is what gets written.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.ExperimentationPlayerConfigGetError
import p3.f_2
import p3.g_2

object ExperimentationPlayerConfigGetErrorAdapter : Adapter<ExperimentationPlayerConfigGetError> {
  override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ExperimentationPlayerConfigGetError {
    // A null from nextString fails at the !! before fromValue is called.
    return ExperimentationPlayerConfigGetError.Companion.fromValue(reader.nextString()!!)
  }

  override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: ExperimentationPlayerConfigGetError) {
    // The outgoing string is rawValue, not a property named value.
    writer.value(value.rawValue)
  }
}
