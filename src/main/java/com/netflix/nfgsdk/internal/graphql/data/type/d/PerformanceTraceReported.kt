/*
 * Converts getDropdownActions to and from a bare JSON string. Reading builds a value with
 * getDropdownActions.CompositeMetrics.CompositeMetrics; writing, through toJson or the static
 * diff, emits the string from CompositeMetrics() on the value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.netflix.nfgsdk.internal.graphql.data.type.getDropdownActions
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object PerformanceTraceReported : Adapter<getDropdownActions> {
  @JvmStatic
  public fun diff(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: getDropdownActions,
  ) {
    writer.value(value.CompositeMetrics())
  }

  override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters):
      getDropdownActions {
    // The !! throws NullPointerException when the reader yields null.
    val rawValue = reader.nextString()!!
    return getDropdownActions.CompositeMetrics.CompositeMetrics(rawValue)
  }

  override fun toJson(
    writer: ResponseWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: getDropdownActions,
  ) {
    writer.value(value.CompositeMetrics())
  }
}
