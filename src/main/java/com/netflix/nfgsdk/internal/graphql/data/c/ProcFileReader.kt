/*
 * Converts the accept-invitation mutation result between the f_2 reader, the g_2 writer and the
 * CpuFrequencyMetrics data classes, with one stateless adapter object per class.
 * AcceptInvitationAdapter reads the single top-level field through AcceptInvitationResultAdapter.
 * That adapter collects __typename first, then passes the same reader to each of five fragment
 * adapters whose n_2.b test passes. Writing follows the same path, emitting __typename and then
 * the fields of every non-null fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.z_2
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.g0
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetrics
import p3.f_2
import p3.g_2

object ProcFileReader {
  object AcceptInvitationAdapter : a_2<CpuFrequencyMetrics.Data> {
    /**
     * fromJson maps a g0 result of 0 to this first name, so if names are added, this list and the
     * when branches must stay in the same order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "ngpFriendship_acceptInvitation"
    )

    /**
     * Any g0 result other than 0 ends the loop. A repeated field overwrites the earlier value. An
     * absent one leaves result null, and the elvis then hands the reader and field name to f_2.a.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        CpuFrequencyMetrics.Data {
      var result: CpuFrequencyMetrics.NgpFriendship_acceptInvitation? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          // The result adapter is wrapped with b_2.c(..., true). toJson uses the identical
          // wrapping, so both directions handle the nested object the same way.
          0 -> result = b_2.c(AcceptInvitationResultAdapter, true).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.Data(
        ngpFriendship_acceptInvitation = result ?: com.apollographql.apollo.api.f_2.a(reader, "ngpFriendship_acceptInvitation")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: CpuFrequencyMetrics.Data,
    ) {
      // Nothing is skipped here, so the field name and the wrapped value are always written.
      writer.name("ngpFriendship_acceptInvitation")
      b_2.c(AcceptInvitationResultAdapter, true).toJson(writer, customScalarAdapters,
          value.ngpFriendship_acceptInvitation)
    }
  }

  object AcceptInvitationResultAdapter : a_2<CpuFrequencyMetrics.NgpFriendship_acceptInvitation> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Works in two stages. The loop collects only __typename. Then, for five type names in a fixed
     * order, n_2.b is given that name, customScalarAdapters.c and .d, and the typename; on true,
     * reader.f() runs and the matching fragment adapter reads its own fields.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        CpuFrequencyMetrics.NgpFriendship_acceptInvitation {
      var typename: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val typename_ = typename
      // A missing __typename is fatal: check throws IllegalStateException with this message, since
      // every fragment test below needs the name.
      check(typename_ != null) { "__typename was not found" }
      val typename__ = typename_

      // Each matching fragment re-reads the object from the start
      var success: CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationSuccess? = null
      // These are independent ifs, not else-ifs, so each fragment is decided on its own and more
      // than one can be filled. For example, if n_2.b is true only for
      // NGPFriendship_InvitationNotFoundError, notFound is set and the other four stay null.
      if(n_2.b(n_2.f("NGPFriendship_AcceptInvitationSuccess"), customScalarAdapters.c,
              typename__, customScalarAdapters.d, null)) {
        // Every fragment read shares this reader with the typename loop and with the fragments
        // before it, so keep f() directly before each fragment adapter call.
        reader.f()
        success = AcceptInvitationSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var notFound: CpuFrequencyMetrics.OnNGPFriendship_InvitationNotFoundError? = null
      if(n_2.b(n_2.f("NGPFriendship_InvitationNotFoundError"), customScalarAdapters.c, typename__,
              customScalarAdapters.d, null)) {
        reader.f()
        notFound = InvitationNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var error: CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationError? = null
      if(n_2.b(n_2.f("NGPFriendship_AcceptInvitationError"), customScalarAdapters.c, typename__,
              customScalarAdapters.d, null)) {
        reader.f()
        error = AcceptInvitationErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var currentLimit: CpuFrequencyMetrics.OnNGPFriendship_CurrentPlayerFriendshipLimitError? = null
      if(n_2.b(n_2.f("NGPFriendship_CurrentPlayerFriendshipLimitError"), customScalarAdapters.c,
              typename__, customScalarAdapters.d, null)) {
        reader.f()
        currentLimit = CurrentPlayerFriendshipLimitErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var associatedLimit: CpuFrequencyMetrics.OnNGPFriendship_AssociatedPlayerFriendshipLimitError? = null
      if(n_2.b(n_2.f("NGPFriendship_AssociatedPlayerFriendshipLimitError"),
              customScalarAdapters.c, typename__, customScalarAdapters.d, null)) {
        reader.f()
        associatedLimit =
            AssociatedPlayerFriendshipLimitErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      // __typename comes from the checked local, so it is non-null here; each fragment field is
      // null unless its test matched.
      return CpuFrequencyMetrics.NgpFriendship_acceptInvitation(
        __typename = typename__,
        onNGPFriendship_AcceptInvitationSuccess = success,
        onNGPFriendship_InvitationNotFoundError = notFound,
        onNGPFriendship_AcceptInvitationError = error,
        onNGPFriendship_CurrentPlayerFriendshipLimitError = currentLimit,
        onNGPFriendship_AssociatedPlayerFriendshipLimitError = associatedLimit
      )
    }

    /**
     * Fragments are written in the same order that fromJson tests them, and each non-null one
     * appends its field to this writer after __typename. If all five are null, only __typename is
     * written.
     */
    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: CpuFrequencyMetrics.NgpFriendship_acceptInvitation,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      val asCpuFrequencyMetricsAcceptInvitationSuccess = value.onNGPFriendship_AcceptInvitationSuccess
      if (asCpuFrequencyMetricsAcceptInvitationSuccess != null) {
        AcceptInvitationSuccessAdapter.toJson(writer, customScalarAdapters,
            asCpuFrequencyMetricsAcceptInvitationSuccess)
      }

      val asCpuFrequencyMetricsInvitationNotFoundError = value.onNGPFriendship_InvitationNotFoundError
      if (asCpuFrequencyMetricsInvitationNotFoundError != null) {
        InvitationNotFoundErrorAdapter.toJson(writer, customScalarAdapters,
            asCpuFrequencyMetricsInvitationNotFoundError)
      }

      val asCpuFrequencyMetricsAcceptInvitationError = value.onNGPFriendship_AcceptInvitationError
      if (asCpuFrequencyMetricsAcceptInvitationError != null) {
        AcceptInvitationErrorAdapter.toJson(writer, customScalarAdapters,
            asCpuFrequencyMetricsAcceptInvitationError)
      }

      val asCpuFrequencyMetricsCurrentPlayerFriendshipLimitError = value.onNGPFriendship_CurrentPlayerFriendshipLimitError
      if (asCpuFrequencyMetricsCurrentPlayerFriendshipLimitError != null) {
        CurrentPlayerFriendshipLimitErrorAdapter.toJson(writer, customScalarAdapters,
            asCpuFrequencyMetricsCurrentPlayerFriendshipLimitError)
      }

      val asCpuFrequencyMetricsAssociatedPlayerFriendshipLimitError = value.onNGPFriendship_AssociatedPlayerFriendshipLimitError
      if (asCpuFrequencyMetricsAssociatedPlayerFriendshipLimitError != null) {
        AssociatedPlayerFriendshipLimitErrorAdapter.toJson(writer, customScalarAdapters,
            asCpuFrequencyMetricsAssociatedPlayerFriendshipLimitError)
      }
    }
  }

  object AcceptInvitationErrorAdapter : a_2<CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    /**
     * description is read through b_2.i into a nullable String. If the name never appears, the
     * fragment is built with description = null.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationError {
      var description: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationError,
    ) {
      // The name is written even when value.description is null; the null goes to b_2.i.toJson as
      // it is.
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * The success fragment carries senderId rather than the description field that all four error
   * fragments use, so it has its own RESPONSE_NAMES.
   */
  object AcceptInvitationSuccessAdapter : a_2<CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationSuccess> {
    val RESPONSE_NAMES: List<String> = listOf(
      "senderId"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationSuccess {
      // senderId is never required, so a success object with no senderId is still returned.
      var senderId: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> senderId = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationSuccess(
        senderId = senderId
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: CpuFrequencyMetrics.OnNGPFriendship_AcceptInvitationSuccess,
    ) {
      writer.name("senderId")
      b_2.i.toJson(writer, customScalarAdapters, value.senderId)
    }
  }

  /**
   * Same shape as AcceptInvitationErrorAdapter: one nullable description, read with b_2.i and
   * written back every time.
   */
  object InvitationNotFoundErrorAdapter : a_2<CpuFrequencyMetrics.OnNGPFriendship_InvitationNotFoundError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        CpuFrequencyMetrics.OnNGPFriendship_InvitationNotFoundError {
      var description: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.OnNGPFriendship_InvitationNotFoundError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: CpuFrequencyMetrics.OnNGPFriendship_InvitationNotFoundError,
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Used only after n_2.b matches NGPFriendship_CurrentPlayerFriendshipLimitError in
   * AcceptInvitationResultAdapter. On its own, it reads description from whatever object the
   * reader holds.
   */
  object CurrentPlayerFriendshipLimitErrorAdapter :
      a_2<CpuFrequencyMetrics.OnNGPFriendship_CurrentPlayerFriendshipLimitError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        CpuFrequencyMetrics.OnNGPFriendship_CurrentPlayerFriendshipLimitError {
      var description: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.OnNGPFriendship_CurrentPlayerFriendshipLimitError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: CpuFrequencyMetrics.OnNGPFriendship_CurrentPlayerFriendshipLimitError,
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * The last of the five fragments, tested and written by AcceptInvitationResultAdapter. Its
   * description is read and written like the other error fragments.
   */
  object AssociatedPlayerFriendshipLimitErrorAdapter :
      a_2<CpuFrequencyMetrics.OnNGPFriendship_AssociatedPlayerFriendshipLimitError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2):
        CpuFrequencyMetrics.OnNGPFriendship_AssociatedPlayerFriendshipLimitError {
      var description: String? = null
      while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.OnNGPFriendship_AssociatedPlayerFriendshipLimitError(
        description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: z_2,
      `value`: CpuFrequencyMetrics.OnNGPFriendship_AssociatedPlayerFriendshipLimitError,
    ) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
