package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetrics
import p3.f_2
import p3.g_2

/**
 * Adapters for the accept-invitation payload: one for the root field, one that picks fragments by
 * __typename, and one per fragment type.
 */
object ProcFileReader {
  object AcceptInvitationAdapter : a_2<CpuFrequencyMetrics.AcceptInvitation> {
    val RESPONSE_NAMES: List<String> = listOf(
      "ngpFriendship_acceptInvitation"
    )

    /**
     * Fields are read until g0 returns something other than 0, and only
     * "ngpFriendship_acceptInvitation" is kept. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        CpuFrequencyMetrics.AcceptInvitation {
      var result: CpuFrequencyMetrics.AcceptInvitationResult? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> result = b_2.c(AcceptInvitationResultAdapter, true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // This field is required. When it never appeared, com.apollographql.apollo.api.f_2.a
      // receives the reader and the field name, so a null result is never stored.
      return CpuFrequencyMetrics.AcceptInvitation(
        result = result ?: com.apollographql.apollo.api.f_2.a(reader, "ngpFriendship_acceptInvitation")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: CpuFrequencyMetrics.AcceptInvitation,
    ) {
      writer.name("ngpFriendship_acceptInvitation")
      b_2.c(AcceptInvitationResultAdapter, true).toJson(writer, customScalarAdapters,
          value.result)
    }
  }

  object AcceptInvitationResultAdapter : a_2<CpuFrequencyMetrics.AcceptInvitationResult> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The first pass takes only __typename. The checks below use it to decide which fragments are
     * filled in.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        CpuFrequencyMetrics.AcceptInvitationResult {
      var typename: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val typename_ = typename
      // A missing __typename ends parsing here with IllegalStateException, before any fragment is
      // read.
      check(typename_ != null) { "__typename was not found" }
      val typename__ = typename_

      // Each matching fragment re-reads the object from the start
      var success: CpuFrequencyMetrics.AcceptInvitationSuccess? = null
      // Each check stands alone, so any number of the five fragments can be set, including none.
      // Fragments that don't match stay null.
      if(n_2.b(n_2.f("NGPFriendship_AcceptInvitationSuccess"), customScalarAdapters.c,
              typename__, customScalarAdapters.d, null)) {
        // Every branch makes this call before its adapter, as the comment above states. A new
        // fragment branch needs the same call.
        reader.f()
        success = AcceptInvitationSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var notFound: CpuFrequencyMetrics.InvitationNotFoundError? = null
      if(n_2.b(n_2.f("NGPFriendship_InvitationNotFoundError"), customScalarAdapters.c, typename__,
              customScalarAdapters.d, null)) {
        reader.f()
        notFound = InvitationNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var error: CpuFrequencyMetrics.AcceptInvitationError? = null
      if(n_2.b(n_2.f("NGPFriendship_AcceptInvitationError"), customScalarAdapters.c, typename__,
              customScalarAdapters.d, null)) {
        reader.f()
        error = AcceptInvitationErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var currentLimit: CpuFrequencyMetrics.CurrentPlayerFriendshipLimitError? = null
      if(n_2.b(n_2.f("NGPFriendship_CurrentPlayerFriendshipLimitError"), customScalarAdapters.c,
              typename__, customScalarAdapters.d, null)) {
        reader.f()
        currentLimit = CurrentPlayerFriendshipLimitErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var associatedLimit: CpuFrequencyMetrics.AssociatedPlayerFriendshipLimitError? = null
      if(n_2.b(n_2.f("NGPFriendship_AssociatedPlayerFriendshipLimitError"),
              customScalarAdapters.c, typename__, customScalarAdapters.d, null)) {
        reader.f()
        associatedLimit =
            AssociatedPlayerFriendshipLimitErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // All five fragment fields are null when typename__ matches none of the checked type names.
      return CpuFrequencyMetrics.AcceptInvitationResult(
        typename = typename__,
        success = success,
        notFound = notFound,
        error = error,
        currentLimit = currentLimit,
        associatedLimit = associatedLimit
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: CpuFrequencyMetrics.AcceptInvitationResult,
    ) {
      // __typename is written first. Each non-null fragment's fields then follow in the same
      // object, without a field name of their own.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      val asCpuFrequencyMetricsAcceptInvitationSuccess = value.success
      if (asCpuFrequencyMetricsAcceptInvitationSuccess != null) {
        AcceptInvitationSuccessAdapter.toJson(writer, customScalarAdapters,
            asCpuFrequencyMetricsAcceptInvitationSuccess)
      }

      // InvitationNotFoundError, AcceptInvitationError and both limit errors each write
      // "description". Setting more than one of them therefore writes that name more than once, in
      // the order of these blocks.
      val asCpuFrequencyMetricsInvitationNotFoundError = value.notFound
      if (asCpuFrequencyMetricsInvitationNotFoundError != null) {
        InvitationNotFoundErrorAdapter.toJson(writer, customScalarAdapters,
            asCpuFrequencyMetricsInvitationNotFoundError)
      }

      val asCpuFrequencyMetricsAcceptInvitationError = value.error
      if (asCpuFrequencyMetricsAcceptInvitationError != null) {
        AcceptInvitationErrorAdapter.toJson(writer, customScalarAdapters,
            asCpuFrequencyMetricsAcceptInvitationError)
      }

      val asCpuFrequencyMetricsCurrentPlayerFriendshipLimitError = value.currentLimit
      if (asCpuFrequencyMetricsCurrentPlayerFriendshipLimitError != null) {
        CurrentPlayerFriendshipLimitErrorAdapter.toJson(writer, customScalarAdapters,
            asCpuFrequencyMetricsCurrentPlayerFriendshipLimitError)
      }

      val asCpuFrequencyMetricsAssociatedPlayerFriendshipLimitError = value.associatedLimit
      if (asCpuFrequencyMetricsAssociatedPlayerFriendshipLimitError != null) {
        AssociatedPlayerFriendshipLimitErrorAdapter.toJson(writer, customScalarAdapters,
            asCpuFrequencyMetricsAssociatedPlayerFriendshipLimitError)
      }
    }
  }

  /**
   * Each fragment adapter from here on reads one optional field. A missing field leaves it null
   * instead of failing, unlike the required fields above.
   */
  object AcceptInvitationErrorAdapter : a_2<CpuFrequencyMetrics.AcceptInvitationError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        CpuFrequencyMetrics.AcceptInvitationError {
      var description: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.AcceptInvitationError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: CpuFrequencyMetrics.AcceptInvitationError,
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * senderId is nullable too, so a success fragment without it still parses.
   */
  object AcceptInvitationSuccessAdapter : a_2<CpuFrequencyMetrics.AcceptInvitationSuccess> {
    val RESPONSE_NAMES: List<String> = listOf(
      "senderId"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        CpuFrequencyMetrics.AcceptInvitationSuccess {
      var senderId: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> senderId = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.AcceptInvitationSuccess(
        senderId = senderId
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: CpuFrequencyMetrics.AcceptInvitationSuccess,
    ) {
      writer.name("senderId")
      b_2.i.toJson(writer, customScalarAdapters, value.senderId)
    }
  }

  object InvitationNotFoundErrorAdapter : a_2<CpuFrequencyMetrics.InvitationNotFoundError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        CpuFrequencyMetrics.InvitationNotFoundError {
      var description: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.InvitationNotFoundError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: CpuFrequencyMetrics.InvitationNotFoundError,
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object CurrentPlayerFriendshipLimitErrorAdapter :
      a_2<CpuFrequencyMetrics.CurrentPlayerFriendshipLimitError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        CpuFrequencyMetrics.CurrentPlayerFriendshipLimitError {
      var description: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.CurrentPlayerFriendshipLimitError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: CpuFrequencyMetrics.CurrentPlayerFriendshipLimitError,
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
  }

  object AssociatedPlayerFriendshipLimitErrorAdapter :
      a_2<CpuFrequencyMetrics.AssociatedPlayerFriendshipLimitError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        CpuFrequencyMetrics.AssociatedPlayerFriendshipLimitError {
      var description: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.AssociatedPlayerFriendshipLimitError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: CpuFrequencyMetrics.AssociatedPlayerFriendshipLimitError,
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
