/*
 * Converts the JSON result of the remove-block mutation to and from the RemovePlayerBlockMutation
 * data classes. RemovePlayerBlock reads the required ngpPlayerPrivacy_removePlayerBlock object
 * through RemovePlayerBlockResult. That adapter first reads __typename and then, depending on
 * which of two type names it holds, rewinds and reads the same object again through Success or
 * NotFoundError. Those rewinds rely on the object having been buffered by obj(true) in
 * RemovePlayerBlock. On write, the fields of whichever variant is set are appended to the result
 * object after __typename.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpPlayerPrivacyRemoveBlockMutation as RemovePlayerBlockMutation

object RemovePlayerBlockMutationResponseAdapter {

  /**
   * Root adapter for the mutation's data; the result field is required, so an absent key ends the
   * read in missingField.
   */
  object RemovePlayerBlock : Adapter<RemovePlayerBlockMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockMutation.Data  = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlockMutation.Data ) = write(writer, customScalarAdapters,value)
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_removePlayerBlock")

    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RemovePlayerBlockMutation.Data) {
      writer.name("ngpPlayerPrivacy_removePlayerBlock")
      RemovePlayerBlockResult.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacy_removePlayerBlock)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockMutation.Data {
      var ngpPlayerPrivacyRemovePlayerBlock: RemovePlayerBlockMutation.RemovePlayerBlock? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffering here is what lets RemovePlayerBlockResult.read call rewind on this object up
          // to twice.
          0 -> ngpPlayerPrivacyRemovePlayerBlock =
              RemovePlayerBlockResult.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (ngpPlayerPrivacyRemovePlayerBlock == null) {
        missingField(reader, "ngpPlayerPrivacy_removePlayerBlock")
      }
      return RemovePlayerBlockMutation.Data(
          ngpPlayerPrivacy_removePlayerBlock = ngpPlayerPrivacyRemovePlayerBlock)
    }
  }

  /**
   * Each variant field comes out non-null only when __typename matches that variant's type name in
   * read.
   */
  object RemovePlayerBlockResult : Adapter<RemovePlayerBlockMutation.RemovePlayerBlock> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockMutation.RemovePlayerBlock  = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlockMutation.RemovePlayerBlock ) = write(writer, customScalarAdapters,value)
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RemovePlayerBlockMutation.RemovePlayerBlock) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // Only non-null variants are written, so a result whose typename matched neither variant is
      // written with __typename alone.
      if (value.onRemovePlayerBlockSuccess != null) {
        Success.write(writer, customScalarAdapters, value.onRemovePlayerBlockSuccess)
      }
      if (value.onPlayerBlockNotFoundError != null) {
        NotFoundError.write(writer, customScalarAdapters, value.onPlayerBlockNotFoundError)
      }
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockMutation.RemovePlayerBlock {
      var __typename: String? = null
      var asSuccess: RemovePlayerBlockMutation.OnRemovePlayerBlockSuccess? = null
      var asNotFoundError: RemovePlayerBlockMutation.OnPlayerBlockNotFoundError? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename makes error() throw an IllegalStateException, because no variant
      // could be chosen without it.
      if(__typename == null) {
        error("__typename was not found")
      }
      // Each result variant is read only when the reported type matches it
      if (possibleTypes("NGPPlayerPrivacy_RemovePlayerBlockSuccess").evaluate(customScalarAdapters.falseVariables,
              __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Take __typename "NGPPlayerPrivacy_RemovePlayerBlockSuccess": it passes only the first
        // check, so the reader rewinds, Success reads unblockedId, and asNotFoundError stays null.
        // A typename matching neither string leaves both variants null without raising an error.
        reader.rewind()
        asSuccess = Success.read(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPPlayerPrivacy_PlayerBlockNotFoundError").evaluate(customScalarAdapters.falseVariables,
              __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding restarts the read at the object's first key, however far any earlier pass
        // advanced.
        reader.rewind()
        asNotFoundError = NotFoundError.read(reader, customScalarAdapters)
      }

      // typename needs no null check of its own here, because error() above never returns.
      return RemovePlayerBlockMutation.RemovePlayerBlock(
        typename = __typename,
        onRemovePlayerBlockSuccess = asSuccess,
        onPlayerBlockNotFoundError = asNotFoundError,
      )
    }
  }







  /**
   * Fields of the not-found variant; description is nullable, so an absent key or a JSON null both
   * yield null and no missingField check is made.
   */
  object NotFoundError : Adapter<RemovePlayerBlockMutation.OnPlayerBlockNotFoundError> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockMutation.OnPlayerBlockNotFoundError  = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlockMutation.OnPlayerBlockNotFoundError ) = write(writer, customScalarAdapters,value)
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("description", )

    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RemovePlayerBlockMutation.OnPlayerBlockNotFoundError) {
      // RESPONSE_NAMES[0] is "description", so the key written matches the key read.
      writer.name(RESPONSE_NAMES[0])
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockMutation.OnPlayerBlockNotFoundError {
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemovePlayerBlockMutation.OnPlayerBlockNotFoundError(
          description = description)
    }
  }

  /**
   * Fields of the success variant; unblockedId is read the same way as description in
   * NotFoundError, so its absence gives null rather than an error.
   */
  object Success : Adapter<RemovePlayerBlockMutation.OnRemovePlayerBlockSuccess> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockMutation.OnRemovePlayerBlockSuccess  = read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlockMutation.OnRemovePlayerBlockSuccess ) = write(writer, customScalarAdapters,value)
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("unblockedId")

    public fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: RemovePlayerBlockMutation.OnRemovePlayerBlockSuccess) {
      writer.name("unblockedId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unblockedId)
    }

    public fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockMutation.OnRemovePlayerBlockSuccess {
      var unblockedId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unblockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RemovePlayerBlockMutation.OnRemovePlayerBlockSuccess(
          unblockedId = unblockedId)
    }
  }
}
