/*
 * Converts the delete-slot mutation's JSON response to and from its Kotlin model types, with one
 * adapter object per response type. Data reads the ngpProgress_deleteSlot field through
 * DeleteSlot, which reads __typename first and then picks among three inline-fragment adapters.
 * The slot-conflict adapter nests CurrentSnapshot, which hands the rest of its object to the
 * SessionListenersAdapter fragment. Each fromJson loops over the names in its RESPONSE_NAMES,
 * keyed by position. Each toJson writes its fields in the order its fromJson reads them.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.netflix.nfgsdk.internal.graphql.data.CpuMetricsCollectorInitializer as DeleteSlotOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.Logger as SnapshotFragmentImpl
import p3.f_2
import p3.g_2

object DeleteSlotOperationAdapter {
    object CurrentSnapshot : Adapter<DeleteSlotOperation.CurrentSnapshot> {
        /**
         * A name's position in this list is the index g0 returns for it, and the when in fromJson
         * maps that index to a field; here only index 0 exists.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteSlotOperation.CurrentSnapshot {
            var __typename: String? = null
            // Fields are read while g0 gives an index into RESPONSE_NAMES, and any other result
            // ends the loop, so if __typename is never matched the variable stays null.
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment adapter is always called after the loop, with no check on __typename,
            // and reader.f() is called just before it reads from the same reader.
            val snapshotFragment = run {
                reader.f()
                SnapshotFragmentImpl.SessionListenersAdapter.fromJson(reader, customScalarAdapters)
            }
            // A missing required field is reported by the library call, which throws.
            return DeleteSlotOperation.CurrentSnapshot(
                __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
                snapshotFragment
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteSlotOperation.CurrentSnapshot
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // No name is written before the fragment, so its fields land in the same object as
            // __typename, just as fromJson reads both from one reader.
            SnapshotFragmentImpl.SessionListenersAdapter.toJson(writer, customScalarAdapters, value.snapshot)
        }
    }

    /**
     * Top-level adapter for the mutation's data; if ngpProgress_deleteSlot is absent, Data is
     * built with null.
     */
    object Data : Adapter<DeleteSlotOperation.Data> {
        val RESPONSE_NAMES: List<String> = listOf("ngpProgress_deleteSlot")

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteSlotOperation.Data
        ) {
            writer.name("ngpProgress_deleteSlot")
            b_2.b(b_2.c(DeleteSlot, true)).toJson(writer, customScalarAdapters, value.ngpProgress_deleteSlot)
        }

        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): DeleteSlotOperation.Data {
            var deleteSlot: DeleteSlotOperation.NgpProgressDeleteSlot? = null
            while(true) {
                when(reader.g0(RESPONSE_NAMES)) {
                    // The wrapped adapter's result is cast to the nullable type, so a null result
                    // passes the cast and is stored as is.
                    0 -> deleteSlot = b_2.b(b_2.c(DeleteSlot, true))
                        .fromJson(reader, customScalarAdapters) as DeleteSlotOperation.NgpProgressDeleteSlot?
                    else -> break
                }
            }

            return DeleteSlotOperation.Data(deleteSlot)
        }
    }
    object DeleteSlot : Adapter<DeleteSlotOperation.NgpProgressDeleteSlot> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): DeleteSlotOperation.NgpProgressDeleteSlot {
            var __typename: String? = null
            var ngpProgress_DeleteSlotSuccess: DeleteSlotOperation.OnNGPProgress_DeleteSlotSuccess? = null
            var ngpProgress_ValidationError: DeleteSlotOperation.OnNGPProgress_ValidationError? = null
            var ngpProgress_SlotConflictError: DeleteSlotOperation.OnNGPProgress_SlotConflictError? = null
            while(true) {
                when(reader.g0(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // check throws IllegalStateException with this message when no __typename was read,
            // because every fragment choice below depends on it.
            check(value = __typename != null) { "__typename was not found" }
            // Each inline fragment is read only when the typename matches it.
            if (n_2.b(
                    n_2.f("NGPProgress_SlotConflictError"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d,
                    null
                )) {
                reader.f()
                ngpProgress_SlotConflictError = OnSlotConflictError.fromJson(reader, customScalarAdapters)
            }
            // The three checks are separate ifs, not else-ifs, so all three are evaluated; a
            // fragment whose check fails stays null, e.g. if only the ValidationError check
            // passes, the result holds null, null and the validation fragment.
            if (n_2.b(
                    n_2.f("NGPProgress_DeleteSlotSuccess"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d,
                    null
                )) {
                reader.f()
                ngpProgress_DeleteSlotSuccess = OnDeleteSlotSuccess.fromJson(reader, customScalarAdapters)
            }
            if (n_2.b(
                    n_2.f("NGPProgress_ValidationError"),
                    customScalarAdapters.c,
                    __typename,
                    customScalarAdapters.d,
                    null
                )) {
                reader.f()
                ngpProgress_ValidationError = OnValidationError.fromJson(reader, customScalarAdapters)
            }
            // Arguments go in the order conflict, success, validation, which differs from the
            // order the variables are declared in; __typename is non-null here because check
            // passed.
            return DeleteSlotOperation.NgpProgressDeleteSlot(__typename, ngpProgress_SlotConflictError, ngpProgress_DeleteSlotSuccess, ngpProgress_ValidationError)
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteSlotOperation.NgpProgressDeleteSlot
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // Only non-null fragments are written, each flat in the same object after __typename;
            // if none is set, only __typename is written.
            value.onNGPProgress_SlotConflictError?.let { OnSlotConflictError.toJson(writer, customScalarAdapters, it) }
            value.onNGPProgress_DeleteSlotSuccess?.let { OnDeleteSlotSuccess.toJson(writer, customScalarAdapters, it) }
            value.onNGPProgress_ValidationError?.let { OnValidationError.toJson(writer, customScalarAdapters, it) }
        }
    }

    /**
     * Both fields are required strings read with b_2.a; unlike OnValidationError, a missing field
     * here is an error, not null.
     */
    object OnDeleteSlotSuccess : Adapter<DeleteSlotOperation.OnNGPProgress_DeleteSlotSuccess> {
        val RESPONSE_NAMES: List<String> = listOf("slotClientId", "lastSnapshotId")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteSlotOperation.OnNGPProgress_DeleteSlotSuccess {
            var slotClientId: String? = null
            var lastSnapshotId: String? = null
            while (true) {
                when (reader.g0(RESPONSE_NAMES)) {
                    0 -> slotClientId = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> lastSnapshotId = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing required field is reported by the library call, which throws.
            val localSlotId = slotClientId ?: com.apollographql.apollo.api.f_2.a(reader, "slotClientId")
            // slotClientId is checked first, so when both fields are missing the thrown error
            // names slotClientId.
            val localSnapshotId = lastSnapshotId ?: com.apollographql.apollo.api.f_2.a(reader, "lastSnapshotId")
            return DeleteSlotOperation.OnNGPProgress_DeleteSlotSuccess(
                localSlotId,
                localSnapshotId
            )
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteSlotOperation.OnNGPProgress_DeleteSlotSuccess
        ) {
            writer.name("slotClientId")
            b_2.a.toJson(writer, customScalarAdapters, value.slotClientId)
            writer.name("lastSnapshotId")
            b_2.a.toJson(writer, customScalarAdapters, value.lastSnapshotId)
        }
    }

    /**
     * currentSnapshot is optional: if it is absent, the result holds null; a present value is read
     * through CurrentSnapshot, wrapped the way Data wraps DeleteSlot.
     */
    object OnSlotConflictError : Adapter<DeleteSlotOperation.OnNGPProgress_SlotConflictError> {
        val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteSlotOperation.OnNGPProgress_SlotConflictError {
            var currentSnapshot: DeleteSlotOperation.CurrentSnapshot? = null
            while(true) {
                when(reader.g0(RESPONSE_NAMES)) {
                    0 -> currentSnapshot = b_2.b(b_2.c(CurrentSnapshot, true))
                        .fromJson(reader, customScalarAdapters) as DeleteSlotOperation.CurrentSnapshot?
                    else -> break
                }
            }
            return DeleteSlotOperation.OnNGPProgress_SlotConflictError(currentSnapshot)
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteSlotOperation.OnNGPProgress_SlotConflictError
        ) {
            writer.name("currentSnapshot")
            // The name is always written and the value, even null, goes to the wrapped adapter,
            // unlike the fragments in DeleteSlot.toJson, which are skipped when null.
            b_2.b(b_2.c(CurrentSnapshot, true))
                .toJson(writer, customScalarAdapters, value.currentSnapshot)
        }
    }

    /**
     * description is read with b_2.i, not the b_2.a used for required strings here, and has no
     * missing-field check, so an absent description yields null.
     */
    object OnValidationError : Adapter<DeleteSlotOperation.OnNGPProgress_ValidationError> {
        val RESPONSE_NAMES: List<String> = listOf("description")

        override fun fromJson(
            reader: f_2,
            customScalarAdapters: CustomScalarAdapters
        ): DeleteSlotOperation.OnNGPProgress_ValidationError {
            var description: String? = null
            while(true) {
                when(reader.g0(RESPONSE_NAMES)) {
                    0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return DeleteSlotOperation.OnNGPProgress_ValidationError(description)
        }

        override fun toJson(
            writer: g_2,
            customScalarAdapters: CustomScalarAdapters,
            value: DeleteSlotOperation.OnNGPProgress_ValidationError
        ) {
            writer.name("description")
            b_2.i.toJson(writer, customScalarAdapters, value.description)
        }
    }
}
