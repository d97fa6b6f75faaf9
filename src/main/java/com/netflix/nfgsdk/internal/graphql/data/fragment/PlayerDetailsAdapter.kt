/*
 * Converts the publicUser fragment between JSON and PublicUser in both directions through three
 * nested adapters, one for each object level of the selection. Each fromJson accepts keys in any
 * order and builds its value once the reader has no more listed keys. Each toJson writes every key
 * in a fixed order. The inner adapters are wrapped in obj() and nullable(), so a nested JSON null
 * becomes a null property and a nested object is opened and closed for them.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Adapter of `fragment publicUser on NGPPlayer { id publicIdentity { __typename handle { fullHandle } } }`.
 * Like the other fragment adapters it reads and writes the fields of the object it is in.
 */
object PlayerDetailsAdapter : Adapter<PublicUser> {
  /**
   * selectName returns the position of a key in this list, so the order here must match the
   * numbered branches in fromJson; any other result ends the read loop.
   */
  private val RESPONSE_NAMES = listOf("id", "publicIdentity")

  /**
   * Example: for {"publicIdentity": null, "id": "p1"} the loop first gets 1 and stores null
   * through nullable(), then gets 0 and stores "p1", then leaves, giving PublicUser(id = "p1",
   * publicIdentity = null).
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser {
    var id: String? = null
    var publicIdentity: PublicUser.PublicIdentity? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> publicIdentity = PublicIdentityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField never returns normally, so a response without id fails here instead of
    // producing a PublicUser, while a missing publicIdentity simply stays null.
    return PublicUser(id = id ?: missingField(reader, "id"), publicIdentity = publicIdentity)
  }

  /**
   * Both keys are always written; when publicIdentity is null, nullable() writes a JSON null
   * instead of an object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUser) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("publicIdentity")
    PublicIdentityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.publicIdentity)
  }

  private object PublicIdentityAdapter : Adapter<PublicUser.PublicIdentity> {
    private val RESPONSE_NAMES = listOf("__typename", "handle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser.PublicIdentity {
      var typename: String? = null
      var handle: PublicUser.Handle? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> handle = HandleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PublicUser.PublicIdentity(typename = typename ?: missingField(reader, "__typename"), handle = handle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUser.PublicIdentity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      writer.name("handle")
      HandleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.handle)
    }
  }

  private object HandleAdapter : Adapter<PublicUser.Handle> {
    private val RESPONSE_NAMES = listOf("fullHandle")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicUser.Handle {
      var fullHandle: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // fullHandle has no missingField check, so a handle object without this key still yields
          // a Handle with a null fullHandle.
          0 -> fullHandle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PublicUser.Handle(fullHandle = fullHandle)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicUser.Handle) {
      writer.name("fullHandle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }
}
