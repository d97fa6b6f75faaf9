/*
 * Parses and writes the JSON response of RejectInvitationMutation. RejectInvitationFieldAdapter
 * handles the top-level Data and hands the ngpFriendship_rejectInvitation object to
 * RejectInvitationAdapter. That adapter reads __typename first. For any fragment whose type
 * condition matches, it rewinds and passes the same object to SuccessAdapter, NotFoundErrorAdapter
 * or RejectErrorAdapter. Writing runs the same chain: __typename first, then the fields of each
 * fragment that is set, all in one flat object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipRejectInvitationMutation as RejectInvitationMutation
import com.apollographql.apollo.api.json.JsonReader as ResponseReader
import com.apollographql.apollo.api.json.JsonWriter as ResponseWriter

object RejectInvitationAdapters {
  public object RejectInvitationFieldAdapter : Adapter<RejectInvitationMutation.Data> {
    /**
     * Passed to selectName, so index 0 is the only match the fromJson loop acts on.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_rejectInvitation")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.Data {
      var rejectInvitation: RejectInvitationMutation.NgpFriendship_rejectInvitation? = null
      // Keeps reading while selectName returns 0 and stops at any other result; if the key appears
      // twice, the later value replaces the earlier one.
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        rejectInvitation = b_2.c(RejectInvitationAdapter,
            true).fromJson(reader, customScalarAdapters) as RejectInvitationMutation.NgpFriendship_rejectInvitation
      }
      // missingField raises an error, so an absent ngpFriendship_rejectInvitation fails the parse
      // instead of yielding a Data with nothing in it.
      if (rejectInvitation == null) {
        missingField(reader, "ngpFriendship_rejectInvitation")
      }
      return RejectInvitationMutation.Data(rejectInvitation)
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RejectInvitationMutation.Data,
    ) {
      // Writes only the key and its value into the object the caller opened, mirroring what
      // fromJson reads.
      writer.name("ngpFriendship_rejectInvitation")
      b_2.c(RejectInvitationAdapter,
          true).toJson(writer, customScalarAdapters, value.ngpFriendship_rejectInvitation)
    }
  }

  public object RejectInvitationAdapter : Adapter<RejectInvitationMutation.NgpFriendship_rejectInvitation> {
    /**
     * Only __typename is read directly; the fragment fields are read afterwards by the fragment
     * adapters, once the reader has been rewound.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.NgpFriendship_rejectInvitation {
      var typename: String? = null
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        typename = b_2.a.fromJson(reader, customScalarAdapters)
      }
      // A missing __typename throws IllegalStateException here rather than going through
      // missingField, since every type condition below is evaluated against it.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching type condition rewinds the reader and reads the object again as that fragment.
      var success: RejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess? = null
      // Each condition names one concrete type, so it passes only when typename equals that name.
      // For typename "NGPFriendship_InvitationNotFoundError", only the middle check passes and the
      // result carries just notFoundError. An unknown typename leaves all three fragments null.
      if (possibleTypes("NGPFriendship_RejectInvitationSuccess").evaluate(
              customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        success = SuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var notFoundError: RejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError? = null
      if (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(customScalarAdapters.falseVariables,
              typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        notFoundError = NotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var rejectError: RejectInvitationMutation.OnNGPFriendship_RejectInvitationError? = null
      if (possibleTypes("NGPFriendship_RejectInvitationError").evaluate(customScalarAdapters.falseVariables,
              typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        rejectError = RejectErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      // typename is kept even when no fragment matched, so the returned type is never lost.
      return RejectInvitationMutation.NgpFriendship_rejectInvitation(typename, success, notFoundError,
          rejectError)
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RejectInvitationMutation.NgpFriendship_rejectInvitation,
    ) {
      // __typename goes first; each non-null fragment then adds its own keys to this same object,
      // giving the flat layout that fromJson reads back after rewinding.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onNGPFriendship_RejectInvitationSuccess != null) {
          SuccessAdapter.toJson(writer, customScalarAdapters, value.onNGPFriendship_RejectInvitationSuccess!!)
      }
      if (value.onNGPFriendship_InvitationNotFoundError != null) {
          NotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPFriendship_InvitationNotFoundError!!)
      }
      if (value.onNGPFriendship_RejectInvitationError != null) {
          RejectErrorAdapter.toJson(writer, customScalarAdapters, value.onNGPFriendship_RejectInvitationError!!)
      }
    }
  }

  public object SuccessAdapter : Adapter<RejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess> {
    /**
     * senderId is optional: if the key is absent, the fragment is still built with null, with no
     * missingField check.
     */
    public val RESPONSE_NAMES: List<String> = listOf("senderId")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess {
      var senderId: String? = null
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        senderId = b_2.i.fromJson(reader, customScalarAdapters)
      }
      return RejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess(senderId)
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RejectInvitationMutation.OnNGPFriendship_RejectInvitationSuccess,
    ) {
      writer.name("senderId")
      b_2.i.toJson(writer, customScalarAdapters, value.senderId)
    }
  }

  public object NotFoundErrorAdapter : Adapter<RejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError> {
    /**
     * Reads description the same way SuccessAdapter reads senderId, so an absent key leaves it
     * null.
     */
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError {
      var description: String? = null
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        description = b_2.i.fromJson(reader, customScalarAdapters)
      }
      return RejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError(description)
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RejectInvitationMutation.OnNGPFriendship_InvitationNotFoundError,
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
  }

  public object RejectErrorAdapter : Adapter<RejectInvitationMutation.OnNGPFriendship_RejectInvitationError> {
    /**
     * Same shape as NotFoundErrorAdapter, but it builds the RejectInvitationError fragment, which
     * keeps the two error types apart although both carry only description.
     */
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.OnNGPFriendship_RejectInvitationError {
      var description: String? = null
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        description = b_2.i.fromJson(reader, customScalarAdapters)
      }
      return RejectInvitationMutation.OnNGPFriendship_RejectInvitationError(description)
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RejectInvitationMutation.OnNGPFriendship_RejectInvitationError,
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
