/*
 * Reads and writes the result of PlayerClaimGuestMutation, whose single field holds one of five
 * outcome types that each carry a message. DataAdapter reaches ClaimGuestAdapter through a plain
 * obj(), because ClaimGuestAdapter takes __typename and message in one pass and never rewinds.
 * After that pass, the typename string picks which of the five outcome fields gets the message.
 * Writing reverses this by taking the message from whichever outcome is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PlayerClaimGuestMutation

/**
 * Response adapters of NgpPlayerClaimGuest: `ngpplayer_claimGuest(input: $input) { __typename
 * ... on NGPPlayer_ClaimGuestSuccess { message } ... on NGPPlayer_GuestPlayerNotFound { message }
 * ... on NGPPlayer_GuestPlayerIsRegisteredMember { message } ... on NGPPlayer_CurrentPlayerIsAGuestError
 * { message } ... on NGPPlayer_ClaimGuestError { message } }`. Each outcome carries only its message, so
 * the branch named by __typename reads it and the others stay null.
 */
object PlayerClaimGuestMutation_ResponseAdapter {
  object DataAdapter : Adapter<PlayerClaimGuestMutation.Data> {
    val RESPONSE_NAMES = listOf("ngpplayer_claimGuest")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerClaimGuestMutation.Data {
      var result: PlayerClaimGuestMutation.NgpplayerClaimGuest? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An absent or null ngpplayer_claimGuest leaves result null, which Data accepts.
          0 -> result = ClaimGuestAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PlayerClaimGuestMutation.Data(result)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerClaimGuestMutation.Data) {
      writer.name("ngpplayer_claimGuest")
      ClaimGuestAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpplayerClaimGuest)
    }
  }

  object ClaimGuestAdapter : Adapter<PlayerClaimGuestMutation.NgpplayerClaimGuest> {
    /**
     * Both names are read in one pass and in any order, because the outcome is chosen only after
     * the loop ends.
     */
    val RESPONSE_NAMES = listOf("__typename", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerClaimGuestMutation.NgpplayerClaimGuest {
      var typename: String? = null
      var message: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a response without __typename fails here before any outcome is
      // built.
      val __typename = typename ?: missingField(reader, "__typename")
      // Only the branch whose typename matches calls text, so a missing message throws only for
      // one of the five known types. For any other typename, all five outcomes are null and a
      // message that was read is not kept.
      fun text(): String = message ?: missingField(reader, "message")
      // Typenames are compared as exact strings. Example: __typename
      // "NGPPlayer_GuestPlayerNotFound" with message "m" gives onGuestPlayerNotFound holding "m",
      // and the other four stay null.
      return PlayerClaimGuestMutation.NgpplayerClaimGuest(
        __typename = __typename,
        onClaimGuestSuccess = if (__typename == "NGPPlayer_ClaimGuestSuccess") PlayerClaimGuestMutation.OnClaimGuestSuccess(text()) else null,
        onGuestPlayerNotFound = if (__typename == "NGPPlayer_GuestPlayerNotFound") PlayerClaimGuestMutation.OnGuestPlayerNotFound(text()) else null,
        onGuestPlayerIsRegisteredMember = if (__typename == "NGPPlayer_GuestPlayerIsRegisteredMember") PlayerClaimGuestMutation.OnGuestPlayerIsRegisteredMember(text()) else null,
        onCurrentPlayerIsAGuestError = if (__typename == "NGPPlayer_CurrentPlayerIsAGuestError") PlayerClaimGuestMutation.OnCurrentPlayerIsAGuestError(text()) else null,
        onClaimGuestError = if (__typename == "NGPPlayer_ClaimGuestError") PlayerClaimGuestMutation.OnClaimGuestError(text()) else null,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerClaimGuestMutation.NgpplayerClaimGuest) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The chain takes the first set outcome in constructor order. fromJson sets at most one, so
      // the order matters only for values built some other way.
      val message = value.onClaimGuestSuccess?.message ?: value.onGuestPlayerNotFound?.message
          ?: value.onGuestPlayerIsRegisteredMember?.message ?: value.onCurrentPlayerIsAGuestError?.message
          ?: value.onClaimGuestError?.message
      // If no outcome is set, the message name is left out and the object holds only __typename.
      if (message != null) {
        writer.name("message")
        StringAdapter.toJson(writer, customScalarAdapters, message)
      }
    }
  }
}
