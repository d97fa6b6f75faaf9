/*
 * Converts the JSON response of the remove-friend mutation to and from its Kotlin model.
 * RemoveFriendAdapter reads the single root field and passes the nested object to
 * NgpFriendshipRemoveFriendAdapter. That adapter first reads only __typename, then rewinds and
 * reads the same object again with each outcome adapter whose type matches: the success type with
 * playerId, or one of two error types with description. Writing reverses the path: it emits
 * __typename, then the fields of each non-null outcome inline in that object. The buffering
 * requested with obj(true) at the root is what allows those rewinds.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_FriendshipNotFoundError as FriendshipNotFoundError
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.RemoveFriend as NgpFriendshipRemoveFriend
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.Data as RemoveFriend
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_RemoveFriendError as RemoveFriendError
import com.netflix.nfgsdk.internal.graphql.data.RemoveFriendMutation.OnNGPFriendship_RemoveFriendSuccess as RemoveFriendSuccess
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

/**
 * Response adapters for the remove friend mutation.
 */
public object RemoveFriendResponseAdapter {
  public object RemoveFriendAdapter : Adapter<RemoveFriend> {
    /**
     * The index of a name in this list is what selectName returns, and index 0 is the only branch
     * handled in the loop below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_removeFriend")

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): RemoveFriend {
      var ngpFriendship_removeFriend: NgpFriendshipRemoveFriend? = null

      // Fields are read until selectName gives anything other than 0, and that result breaks out
      // of the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) wraps the adapter so that it opens and closes the nested JSON object and
          // buffers it. This buffering is what lets the nested fromJson call reader.rewind() and
          // read the same fields again for each matching fragment.
          0 -> ngpFriendship_removeFriend =
              NgpFriendshipRemoveFriendAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the field was never read, missingField throws and names the field, so Data is never
      // built without it.
      return RemoveFriend(
        ngpFriendshipRemoveFriend = ngpFriendship_removeFriend ?: missingField(reader,
            "ngpFriendship_removeFriend")
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveFriend
    ) {
      // The same buffered wrapper writes the braces around the nested object, and the inner
      // adapter fills in only the fields.
      writer.name("ngpFriendship_removeFriend")
      NgpFriendshipRemoveFriendAdapter.obj(true).toJson(writer, customScalarAdapters,
          value.ngpFriendshipRemoveFriend)
    }
  }

  public object NgpFriendshipRemoveFriendAdapter :
      Adapter<NgpFriendshipRemoveFriend> {
    /**
     * The first pass selects only __typename. The outcome fields are read later by rewinding the
     * buffered object.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): NgpFriendshipRemoveFriend {
      var typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename no fragment can be chosen, so parsing stops here with
      // IllegalStateException.
      val __typename = typename ?: throw IllegalStateException("__typename was not found")

      var ngpFriendshipRemoveFriendSuccess: RemoveFriendSuccess? = null
      // evaluate is true when __typename is one of the listed types. For example, __typename
      // NGPFriendship_FriendshipNotFoundError fails this check, passes the next one and fails the
      // third. The result then holds only the not-found error, and the other two outcomes stay
      // null.
      if (possibleTypes("NGPFriendship_RemoveFriendSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding back to the start of the buffered object lets the success adapter find
        // playerId even if that key came before __typename in the JSON.
        reader.rewind()
        ngpFriendshipRemoveFriendSuccess = RemoveFriendSuccessAdapter.fromJson(reader, customScalarAdapters)
      }

      var ngpFriendshipNotFoundError: FriendshipNotFoundError? = null
      if (possibleTypes("NGPFriendship_FriendshipNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        ngpFriendshipNotFoundError = FriendshipNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      var ngpFriendshipRemoveFriendError: RemoveFriendError? = null
      if (possibleTypes("NGPFriendship_RemoveFriendError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        ngpFriendshipRemoveFriendError = RemoveFriendErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // Only fragments whose type matched are non-null. An unrecognised __typename gives a value
      // with all three outcomes null.
      return NgpFriendshipRemoveFriend(
        __typename = __typename,
        onNGPFriendship_RemoveFriendSuccess = ngpFriendshipRemoveFriendSuccess,
        onNGPFriendship_FriendshipNotFoundError = ngpFriendshipNotFoundError,
        onNGPFriendship_RemoveFriendError = ngpFriendshipRemoveFriendError
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpFriendshipRemoveFriend
    ) {
      // __typename is written first. Each non-null outcome then writes its own fields straight
      // into this same object, not under a nested key, which mirrors how fromJson read them again
      // from that object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPFriendship_RemoveFriendSuccess != null) {
        RemoveFriendSuccessAdapter.toJson(writer, customScalarAdapters,
            value.onNGPFriendship_RemoveFriendSuccess)
      }

      if (value.onNGPFriendship_FriendshipNotFoundError != null) {
        FriendshipNotFoundErrorAdapter.toJson(writer, customScalarAdapters,
            value.onNGPFriendship_FriendshipNotFoundError)
      }

      if (value.onNGPFriendship_RemoveFriendError != null) {
        RemoveFriendErrorAdapter.toJson(writer, customScalarAdapters,
            value.onNGPFriendship_RemoveFriendError)
      }
    }
  }

  public object RemoveFriendSuccessAdapter : Adapter<RemoveFriendSuccess> {
    /**
     * playerId goes through the nullable adapter, so a JSON null and an absent key both leave it
     * null without an error.
     */
    public val RESPONSE_NAMES: List<String> = listOf("playerId")

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): RemoveFriendSuccess {
      var playerId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> playerId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RemoveFriendSuccess(
        playerId = playerId
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveFriendSuccess
    ) {
      writer.name("playerId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }
  }

  public object RemoveFriendErrorAdapter : Adapter<RemoveFriendError> {
    /**
     * description is optional. If the key is absent or null, the result still builds, with a null
     * description.
     */
    public val RESPONSE_NAMES: List<String> = listOf("description")

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): RemoveFriendError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RemoveFriendError(
        description = description
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RemoveFriendError
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * This adapter has the same shape as RemoveFriendErrorAdapter: one nullable description, read in
   * a loop and written back under the same key.
   */
  public object FriendshipNotFoundErrorAdapter :
      Adapter<FriendshipNotFoundError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    public override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): FriendshipNotFoundError {
      var description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return FriendshipNotFoundError(
        description = description
      )
    }

    public override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FriendshipNotFoundError
    ) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
