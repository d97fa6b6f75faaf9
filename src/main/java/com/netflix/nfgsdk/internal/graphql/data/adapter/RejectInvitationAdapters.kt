package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.RejectInvitationMutation
import json.ResponseReader
import json.ResponseWriter

object RejectInvitationAdapters {
  public object RejectInvitationFieldAdapter : Adapter<RejectInvitationMutation.RejectInvitationField> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpFriendship_rejectInvitation")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.RejectInvitationField {
      var rejectInvitation: RejectInvitationMutation.RejectInvitation? = null
      // The loop ends once selectName returns anything but 0. If the key repeats, the later value
      // replaces the earlier one.
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        rejectInvitation = b_2.c(RejectInvitationAdapter,
            true).fromJson(reader, customScalarAdapters) as RejectInvitationMutation.RejectInvitation
      }
      // The field is required, so a response without it is passed to missingField instead of
      // building the result.
      if (rejectInvitation == null) {
        missingField(reader, "ngpFriendship_rejectInvitation")
      }
      return RejectInvitationMutation.RejectInvitationField(rejectInvitation)
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RejectInvitationMutation.RejectInvitationField,
    ) {
      writer.name("ngpFriendship_rejectInvitation")
      // Uses the same adapter construction as fromJson, so writing mirrors reading.
      b_2.c(RejectInvitationAdapter,
          true).toJson(writer, customScalarAdapters, value.rejectInvitation())
    }
  }

  /**
   * Reads a result whose shape depends on __typename. Success, notFoundError and rejectError are
   * filled separately, and any that do not match stay null.
   */
  public object RejectInvitationAdapter : Adapter<RejectInvitationMutation.RejectInvitation> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.RejectInvitation {
      var typename: String? = null
      // This pass looks only for __typename. The fragment fields are read in later passes after a
      // rewind.
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        typename = b_2.a.fromJson(reader, customScalarAdapters)
      }
      // Every type condition below needs the typename, so the object cannot be read without it.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each matching type condition rewinds the reader and reads the object again as that fragment.
      var success: RejectInvitationMutation.Success? = null
      // The three checks are independent rather than else-if, so more than one fragment could be
      // filled for one typename.
      if (possibleTypes("NGPFriendship_RejectInvitationSuccess").evaluate(
              customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        success = SuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var notFoundError: RejectInvitationMutation.NotFoundError? = null
      if (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(customScalarAdapters.falseVariables,
              typename, customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        notFoundError = NotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var rejectError: RejectInvitationMutation.RejectError? = null
      if (possibleTypes("NGPFriendship_RejectInvitationError").evaluate(customScalarAdapters.falseVariables,
              typename, customScalarAdapters.deferredFragmentIds, null)) {
        reader.rewind()
        rejectError = RejectErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      return RejectInvitationMutation.RejectInvitation(typename, success, notFoundError,
          rejectError)
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RejectInvitationMutation.RejectInvitation,
    ) {
      // __typename is written first. Each non-null fragment then writes its own fields into the
      // same object, flat beside it.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename())
      if (value.success() != null) {
          SuccessAdapter.toJson(writer, customScalarAdapters, value.success()!!)
      }
      if (value.notFoundError() != null) {
          NotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.notFoundError()!!)
      }
      if (value.rejectError() != null) {
          RejectErrorAdapter.toJson(writer, customScalarAdapters, value.rejectError()!!)
      }
    }
  }

  /**
   * senderId is optional here. If it is absent, Success is still built, with a null senderId,
   * unlike the required __typename.
   */
  public object SuccessAdapter : Adapter<RejectInvitationMutation.Success> {
    public val RESPONSE_NAMES: List<String> = listOf("senderId")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.Success {
      var senderId: String? = null
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        senderId = b_2.i.fromJson(reader, customScalarAdapters)
      }
      return RejectInvitationMutation.Success(senderId)
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RejectInvitationMutation.Success,
    ) {
      writer.name("senderId")
      b_2.i.toJson(writer, customScalarAdapters, value.senderId())
    }
  }

  /**
   * NotFoundErrorAdapter and RejectErrorAdapter read the same "description" key. Which one runs
   * depends only on the typename checks in RejectInvitationAdapter.
   */
  public object NotFoundErrorAdapter : Adapter<RejectInvitationMutation.NotFoundError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.NotFoundError {
      var description: String? = null
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        description = b_2.i.fromJson(reader, customScalarAdapters)
      }
      // A missing description gives a NotFoundError with null rather than an error.
      return RejectInvitationMutation.NotFoundError(description)
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RejectInvitationMutation.NotFoundError,
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description())
    }
  }

  public object RejectErrorAdapter : Adapter<RejectInvitationMutation.RejectError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: ResponseReader, customScalarAdapters: CustomScalarAdapters): RejectInvitationMutation.RejectError {
      var description: String? = null
      while(reader.selectName(RESPONSE_NAMES) == 0) {
        description = b_2.i.fromJson(reader, customScalarAdapters)
      }
      return RejectInvitationMutation.RejectError(description)
    }

    override fun toJson(
      writer: ResponseWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RejectInvitationMutation.RejectError,
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description())
    }
  }
}
