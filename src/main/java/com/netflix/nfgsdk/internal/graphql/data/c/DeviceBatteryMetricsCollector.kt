/*
 * Converts the ngpFriendship_sendInvitation response field between a JSON reader or writer and the
 * CpuFrequencyMetricsCollector model types. SendInvitationAdapter handles the outer object and
 * reaches ResultAdapter only through b_2.c(ResultAdapter, true). ResultAdapter reads __typename
 * first. Then, for each of six type names that n_2.b accepts, it calls reader.f() and lets the
 * matching leaf adapter fill one holder. Each leaf adapter reads and writes a single field:
 * description for the five error types and receiverId for the success type. Writing mirrors
 * reading as plain name/value pairs, and none of the singletons keeps mutable state.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetricsCollector
import p3.f_2
import p3.g_2

/**
 * Holds only nested singleton adapters with no state of its own, so callers can refer to them
 * directly, for example as DeviceBatteryMetricsCollector.ResultAdapter.
 */
object DeviceBatteryMetricsCollector {
    object SendInvitationAdapter : Adapter<CpuFrequencyMetricsCollector.CompositeMetrics> {
        /**
         * Index 0 of this list is the only index the when below handles, so adding a name here
         * needs a matching branch.
         */
        val responseNames: List<String> = listOf("ngpFriendship_sendInvitation")

        /**
         * The loop keeps reading while g0 returns 0 and stops on any other result; if the key
         * appears twice, the second value replaces the first.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.CompositeMetrics {
            var ngpFriendshipSendInvitation: CpuFrequencyMetricsCollector.NgpFriendshipSendInvitation? = null
            aloop@ while (true) {
                when (reader.g0(responseNames)) {
                    // Both fromJson and toJson wrap ResultAdapter in the same b_2.c(ResultAdapter,
                    // true) call, which keeps the two directions symmetric.
                    0 -> ngpFriendshipSendInvitation = b_2.c(ResultAdapter, true).fromJson(reader, customScalarAdapters)
                    else -> break@aloop
                }
            }
            if (ngpFriendshipSendInvitation == null) {
                // The string passed here is the same key as the single entry in responseNames, so
                // renaming one means renaming the other.
                com.apollographql.apollo.api.f_2.a(reader, "ngpFriendship_sendInvitation")
            }
            return CpuFrequencyMetricsCollector.CompositeMetrics(
                ngpFriendship_sendInvitation = ngpFriendshipSendInvitation
            )
        }

        /**
         * Writes only a name and a value and never opens or closes an object, so the caller must
         * already have the enclosing object open.
         */
        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.CompositeMetrics) {
            writer.name("ngpFriendship_sendInvitation")
            b_2.c(ResultAdapter, true).toJson(writer, customScalarAdapters, value.ngpFriendship_sendInvitation)
        }
    }

    /**
     * Reads a result whose concrete shape depends on its __typename and exposes one nullable
     * holder per possible shape.
     */
    object ResultAdapter : Adapter<CpuFrequencyMetricsCollector.NgpFriendshipSendInvitation> {
        /**
         * Only __typename is consumed in the first pass; the fields of the concrete shape are left
         * for the leaf adapters to read.
         */
        val responseNames: List<String> = listOf("__typename")

        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.NgpFriendshipSendInvitation {
            // All seven locals start as null, and each holder stays null unless n_2.b accepts its
            // type name for this typename.
            var typename: String? = null
            var asNGPFriendshipSendInvitationSuccess: CpuFrequencyMetricsCollector.SendInvitationSuccess? = null
            var asNGPFriendshipDuplicateInvitationError: CpuFrequencyMetricsCollector.DuplicateInvitationError? = null
            var asNGPFriendshipFriendshipAlreadyExistsError: CpuFrequencyMetricsCollector.FriendshipAlreadyExistsError? = null
            var asNGPFriendshipSendInvitationError: CpuFrequencyMetricsCollector.SendInvitationError? = null
            var asNGPFriendshipCurrentPlayerFriendshipLimitError: CpuFrequencyMetricsCollector.CurrentPlayerFriendshipLimitError? = null
            var asNGPFriendshipAssociatedPlayerFriendshipLimitError: CpuFrequencyMetricsCollector.AssociatedPlayerFriendshipLimitError? = null
            // As in the other adapters, any result from g0 other than 0 ends the loop.
            rloop@ while (true) {
                when (reader.g0(responseNames)) {
                    0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@rloop
                }
            }
            // Because of this check, every returned value has a non-null typename, and no leaf
            // adapter runs before it passes.
            if (typename == null) {
                throw IllegalStateException("__typename was not found")
            }

            // For every fragment whose type condition matches __typename, rewind the reader and read the object again
            if (n_2.b(n_2.f("NGPFriendship_SendInvitationSuccess"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                // The six checks have no else between them, so each one is evaluated on its own.
                // Keep reader.f() directly before its leaf adapter call in every branch.
                reader.f()
                asNGPFriendshipSendInvitationSuccess = SendInvitationSuccessAdapter.fromJson(reader, customScalarAdapters)
            }
            if (n_2.b(n_2.f("NGPFriendship_DuplicateInvitationError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.f()
                asNGPFriendshipDuplicateInvitationError = DuplicateInvitationErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            if (n_2.b(n_2.f("NGPFriendship_FriendshipAlreadyExistsError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.f()
                asNGPFriendshipFriendshipAlreadyExistsError = FriendshipAlreadyExistsErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            if (n_2.b(n_2.f("NGPFriendship_SendInvitationError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.f()
                asNGPFriendshipSendInvitationError = SendInvitationErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            if (n_2.b(n_2.f("NGPFriendship_CurrentPlayerFriendshipLimitError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.f()
                asNGPFriendshipCurrentPlayerFriendshipLimitError = CurrentPlayerFriendshipLimitErrorAdapter.fromJson(reader, customScalarAdapters)
            }
            // This is the last check, and the order of the checks matches the order of the
            // constructor arguments below.
            if (n_2.b(n_2.f("NGPFriendship_AssociatedPlayerFriendshipLimitError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
                reader.f()
                asNGPFriendshipAssociatedPlayerFriendshipLimitError = AssociatedPlayerFriendshipLimitErrorAdapter.fromJson(reader, customScalarAdapters)
            }

            // The arguments are positional, but each holder has a distinct type, so swapping two
            // of them fails to compile rather than misassigning data.
            return CpuFrequencyMetricsCollector.NgpFriendshipSendInvitation(
                typename,
                asNGPFriendshipSendInvitationSuccess,
                asNGPFriendshipDuplicateInvitationError,
                asNGPFriendshipFriendshipAlreadyExistsError,
                asNGPFriendshipSendInvitationError,
                asNGPFriendshipCurrentPlayerFriendshipLimitError,
                asNGPFriendshipAssociatedPlayerFriendshipLimitError
            )
        }

        /**
         * Writes __typename and then the fields of every non-null holder directly beside it in the
         * same object. For example, a success holder with receiverId "p1" yields the pair
         * __typename followed by the pair receiverId "p1".
         */
        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.NgpFriendshipSendInvitation) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            value.onNGPFriendship_SendInvitationSuccess?.let { SendInvitationSuccessAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPFriendship_DuplicateInvitationError?.let { DuplicateInvitationErrorAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPFriendship_FriendshipAlreadyExistsError?.let { FriendshipAlreadyExistsErrorAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPFriendship_SendInvitationError?.let { SendInvitationErrorAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPFriendship_CurrentPlayerFriendshipLimitError?.let { CurrentPlayerFriendshipLimitErrorAdapter.toJson(writer, customScalarAdapters, it) }
            value.onNGPFriendship_AssociatedPlayerFriendshipLimitError?.let { AssociatedPlayerFriendshipLimitErrorAdapter.toJson(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Leaf adapter for one description field; the next four error adapters repeat this shape and
     * differ only in the model type they build.
     */
    object AssociatedPlayerFriendshipLimitErrorAdapter : Adapter<CpuFrequencyMetricsCollector.AssociatedPlayerFriendshipLimitError> {
        val responseNames: List<String> = listOf("description")

        /**
         * If description never appears, it stays null and the constructor receives null; if it
         * appears twice, the last value wins.
         */
        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.AssociatedPlayerFriendshipLimitError {
            var description: String? = null
            aloop@ while (true) {
                when (reader.g0(responseNames)) {
                    0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@aloop
                }
            }
            return CpuFrequencyMetricsCollector.AssociatedPlayerFriendshipLimitError(
                description = description
            )
        }

        /**
         * The name is always written, and the value, including null, is passed unchanged to b_2.i.
         */
        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.AssociatedPlayerFriendshipLimitError) {
            writer.name("description")
            b_2.i.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Same read and write pattern as AssociatedPlayerFriendshipLimitErrorAdapter, building a
     * CurrentPlayerFriendshipLimitError instead.
     */
    object CurrentPlayerFriendshipLimitErrorAdapter : Adapter<CpuFrequencyMetricsCollector.CurrentPlayerFriendshipLimitError> {
        val responseNames: List<String> = listOf("description")

        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.CurrentPlayerFriendshipLimitError {
            var description: String? = null
            aloop@ while (true) {
                when (reader.g0(responseNames)) {
                    0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@aloop
                }
            }
            return CpuFrequencyMetricsCollector.CurrentPlayerFriendshipLimitError(
                description = description
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.CurrentPlayerFriendshipLimitError) {
            writer.name("description")
            b_2.i.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Same pattern again, building a DuplicateInvitationError from its description field.
     */
    object DuplicateInvitationErrorAdapter : Adapter<CpuFrequencyMetricsCollector.DuplicateInvitationError> {
        val responseNames: List<String> = listOf("description")

        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.DuplicateInvitationError {
            var description: String? = null
            aloop@ while (true) {
                when (reader.g0(responseNames)) {
                    0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@aloop
                }
            }
            return CpuFrequencyMetricsCollector.DuplicateInvitationError(
                description = description
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.DuplicateInvitationError) {
            writer.name("description")
            b_2.i.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Same pattern again, building a FriendshipAlreadyExistsError from its description field.
     */
    object FriendshipAlreadyExistsErrorAdapter : Adapter<CpuFrequencyMetricsCollector.FriendshipAlreadyExistsError> {
        val responseNames: List<String> = listOf("description")

        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.FriendshipAlreadyExistsError {
            var description: String? = null
            aloop@ while (true) {
                when (reader.g0(responseNames)) {
                    0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@aloop
                }
            }
            return CpuFrequencyMetricsCollector.FriendshipAlreadyExistsError(
                description = description
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.FriendshipAlreadyExistsError) {
            writer.name("description")
            b_2.i.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * Same pattern again, building a SendInvitationError from its description field.
     */
    object SendInvitationErrorAdapter : Adapter<CpuFrequencyMetricsCollector.SendInvitationError> {
        val responseNames: List<String> = listOf("description")

        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.SendInvitationError {
            var description: String? = null
            aloop@ while (true) {
                when (reader.g0(responseNames)) {
                    0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@aloop
                }
            }
            return CpuFrequencyMetricsCollector.SendInvitationError(
                description = description
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.SendInvitationError) {
            writer.name("description")
            b_2.i.toJson(writer, customScalarAdapters, value.description)
        }
    }

    /**
     * The only leaf adapter that reads receiverId instead of description; ResultAdapter uses it
     * for the success type name.
     */
    object SendInvitationSuccessAdapter : Adapter<CpuFrequencyMetricsCollector.SendInvitationSuccess> {
        val responseNames: List<String> = listOf("receiverId")

        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetricsCollector.SendInvitationSuccess {
            // If receiverId is absent from the object, the success holder is still built, with a
            // null receiverId.
            var receiverId: String? = null
            aloop@ while (true) {
                when (reader.g0(responseNames)) {
                    0 -> receiverId = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@aloop
                }
            }
            return CpuFrequencyMetricsCollector.SendInvitationSuccess(
                receiverId = receiverId
            )
        }

        /**
         * Like the error adapters, writes one name and its value and leaves the enclosing object
         * to the caller.
         */
        override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetricsCollector.SendInvitationSuccess) {
            writer.name("receiverId")
            b_2.i.toJson(writer, customScalarAdapters, value.receiverId)
        }
    }

}
