/*
 * Reads and writes the ValueFragment model, a __typename with an optional value string, as one
 * flat JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.fragment.CpuMetrics as ValueFragment

object ValueFragmentImpl_ResponseAdapter {

  object ValueFragmentAdapter : Adapter<ValueFragment> {
    /**
     * Indices 0 and 1 of this list select the branches in fromJson, so the order must stay in step
     * with them.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename", "value")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): ValueFragment {
      var typename: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
          1 -> value = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only __typename is required: if it never appeared, missingField is called with the reader
      // and key, while a missing value just stays null.
      return ValueFragment(typename ?: missingField(reader, "__typename"), value)
    }

    override fun toJson(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters, value: ValueFragment) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.typename)
      writer.name("value")
      Adapters.i.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
