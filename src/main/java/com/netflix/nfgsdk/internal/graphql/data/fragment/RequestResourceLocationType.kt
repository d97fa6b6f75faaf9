/*
 * Reads and writes ServerError JSON. ServerErrorAdapter handles the outer object, which has a
 * single entity key, and passes that value to EntityAdapter. EntityAdapter reads __typename,
 * rewinds, and lets VolleyError.Adapter read the same object again for pinotUIEntity. That is why
 * ServerErrorAdapter wraps it with obj(true), so the object is buffered and can be replayed.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.fragment.EntityTreatmentsAdapter as VolleyError

object RequestResourceLocationType {
  object EntityAdapter : Adapter<ServerError.Entity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError.Entity {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // The fragment is read again from the start of the object
      reader.rewind()
      // The fragment is read before the constructor arguments below are evaluated, so its errors
      // surface before the missingField check for __typename.
      val fragment = VolleyError.Adapter.fromJson(reader, customScalarAdapters)
      val result = ServerError.Entity(
          __typename ?: missingField(reader, "__typename"),
          fragment
      )
      return result
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError.Entity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No object is opened here, because the obj wrapper in ServerErrorAdapter opens and closes
      // it around these keys.
      VolleyError.Adapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
    }

    val RESPONSE_NAMES = listOf<String>(
        "__typename",
    )
  }

  object ServerErrorAdapter : Adapter<ServerError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServerError {
      var _entity: ServerError.Entity? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // A null or absent entity leaves the field null, which gives ServerError(null).
        _entity = EntityAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      val result = ServerError(_entity)
      return result
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServerError) {
      writer.name("entity")
      EntityAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entity)
    }

    val RESPONSE_NAMES = listOf<String>(
        "entity",
    )
  }
}
