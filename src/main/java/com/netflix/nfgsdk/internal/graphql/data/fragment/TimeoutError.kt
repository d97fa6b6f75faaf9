/*
 * Converts between JSON and the fragment aliased as IdFragment, which carries only a non-null
 * string id. Reading loops until selectName returns anything other than 0, and the last id seen is
 * kept.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotZeroItemsSection as IdFragment

object TimeoutError {
  object IdFragmentAdapter : Adapter<IdFragment> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdFragment {
      var _data_id : String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _data_id = StringAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      // If no id was read, missingField throws, so an IdFragment is never built without an id.
      val id = _data_id ?: missingField(reader, "id")
      return IdFragment(
          id = id
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IdFragment,
    ) {
      // Only the id name and value are written, so the caller must already have an object open on
      // the writer.
      writer.name("id")
      StringAdapter.toJson(writer,
          customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")
  }
}
