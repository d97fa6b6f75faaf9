/*
 * Converts the ngpProgress_slot query result between JSON and the NgpProgressSlotOperation model,
 * with one adapter object for each nested type. DataAdapter hands the ngpProgress_slot field to
 * NgpProgressSlotAdapter. That adapter reads __typename first and then, for each of the
 * NGPProgress_Slot and NGPProgress_ValidationError conditions that holds for that type name,
 * builds the matching fragment through OnSlotAdapter or OnValidationErrorAdapter. OnSlotAdapter
 * passes currentSnapshot to CurrentSnapshotAdapter, which keeps __typename and takes the rest from
 * SnapshotFragmentResponseAdapter.SessionListenersAdapter. Each toJson writes names in the same
 * order its fromJson lists them, and writes fragment fields beside __typename rather than under a
 * name of their own.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.n_2
import com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery as NgpProgressSlotOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.Logger as SnapshotFragmentResponseAdapter
import p3.f_2
import p3.g_2

object NgpProgressSlotOperationResponseAdapter {
  object DataAdapter : Adapter<NgpProgressSlotOperation.Data> {
    /**
     * The case numbers in fromJson line up with the positions in this list, so a new name needs a
     * matching case.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "ngpProgress_slot"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        NgpProgressSlotOperation.Data {
      var ngpProgressSlot: NgpProgressSlotOperation.NgpProgressSlot? = null
      // The loop keeps reading while the result is 0, and any other result ends it; if 0 comes
      // back more than once, the last value read wins.
      loop@while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> 
            ngpProgressSlot = 
                Adapters.b(Adapters.c(NgpProgressSlotAdapter,
                true)).fromJson(reader, customScalarAdapters) as NgpProgressSlotOperation.NgpProgressSlot?
          else -> break@loop
        }
      }
      // No fallback is applied here, so if the field never appears, Data carries a null slot
      // instead of failing.
      return NgpProgressSlotOperation.Data(
          ngpProgressSlot = ngpProgressSlot
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgressSlotOperation.Data
    ) {
      writer.name("ngpProgress_slot")
      // Uses the same wrapping as fromJson and passes value.ngpProgressSlot unchanged, null
      // included.
      Adapters.b(Adapters.c(NgpProgressSlotAdapter, true)).toJson(writer,
          customScalarAdapters, value.ngpProgressSlot)
    }
  }

  /**
   * Reads the slot as a union: only __typename is taken directly, and the concrete fields come
   * from whichever fragment adapters match that type name.
   */
  object NgpProgressSlotAdapter : Adapter<NgpProgressSlotOperation.NgpProgressSlot> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        NgpProgressSlotOperation.NgpProgressSlot {
      var __typename: String? = null
      loop@while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename stops parsing with IllegalStateException, because both fragment
      // checks below need the type name; CurrentSnapshotAdapter uses the fallback call instead.
      val typename = __typename ?: throw IllegalStateException("__typename was not found")
      // Each inline fragment whose type condition matches is read again from the start of the object.
      var onSlot: NgpProgressSlotOperation.OnNGPProgress_Slot? = null
      // The two checks are independent: for example, typename "NGPProgress_Slot" fills onSlot and
      // leaves onValidationError null unless the second check also passes, and a type matching
      // neither leaves both null.
      if(n_2.b(n_2.f(("NGPProgress_Slot")),
                      customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        // Called before each fragment read; without it the fragment adapter would start wherever
        // the __typename loop left the reader.
        reader.f()
        onSlot = OnSlotAdapter.fromJson(reader, customScalarAdapters)
      }

      var onValidationError: NgpProgressSlotOperation.OnNGPProgress_ValidationError? = null
      if(n_2.b(n_2.f(("NGPProgress_ValidationError")),
                      customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        // Repeated for the second fragment, since OnSlotAdapter may already have consumed the
        // object.
        reader.f()
        onValidationError = OnValidationErrorAdapter.fromJson(reader, customScalarAdapters)
      }

      return NgpProgressSlotOperation.NgpProgressSlot(
          __typename = typename,
          onNGPProgress_Slot = onSlot,
          onNGPProgress_ValidationError = onValidationError
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgressSlotOperation.NgpProgressSlot
    ) {
      // Each non-null fragment writes its own fields right after __typename with no enclosing
      // name, and a null fragment writes nothing.
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPProgress_Slot?.let { OnSlotAdapter.toJson(writer, customScalarAdapters, it) }

      value.onNGPProgress_ValidationError?.let { OnValidationErrorAdapter.toJson(writer, customScalarAdapters, it) }

    }
  }

  /**
   * Reads the NGPProgress_Slot fragment, whose fields slotClientId and currentSnapshot both go to
   * the fallback call when missing instead of staying null.
   */
  object OnSlotAdapter : Adapter<NgpProgressSlotOperation.OnNGPProgress_Slot> {
    val RESPONSE_NAMES: List<String> = listOf(
      "slotClientId",
      "currentSnapshot"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        NgpProgressSlotOperation.OnNGPProgress_Slot {
      var slotClientId: String? = null
      var currentSnapshot: NgpProgressSlotOperation.CurrentSnapshot? = null
      loop@while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> slotClientId = Adapters.a.fromJson(reader, customScalarAdapters)
          // Cases 0 and 1 follow the order of RESPONSE_NAMES; keep them in step if names change.
          1 -> currentSnapshot = Adapters.c(CurrentSnapshotAdapter, true).fromJson(reader,
              customScalarAdapters) as NgpProgressSlotOperation.CurrentSnapshot?
          else -> break@loop
        }
      }
      // Any field the loop never set reaches the fallback call with its own name; for example, an
      // object holding only slotClientId sends "currentSnapshot" there.
      return NgpProgressSlotOperation.OnNGPProgress_Slot(
          slotClientId = slotClientId ?:
              com.apollographql.apollo.api.f_2.a(reader, "slotClientId"),
          currentSnapshot = currentSnapshot ?:
              com.apollographql.apollo.api.f_2.a(reader, "currentSnapshot")
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgressSlotOperation.OnNGPProgress_Slot
    ) {
      writer.name("slotClientId")
      Adapters.a.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      // Written in RESPONSE_NAMES order, with the same wrapping of CurrentSnapshotAdapter as in
      // fromJson.
      Adapters.c(CurrentSnapshotAdapter, true).toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  /**
   * Pairs __typename with the snapshot fragment, which is always read, since no type check guards
   * it as in NgpProgressSlotAdapter.
   */
  object CurrentSnapshotAdapter : Adapter<NgpProgressSlotOperation.CurrentSnapshot> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        NgpProgressSlotOperation.CurrentSnapshot {
      var __typename: String? = null
      loop@while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment is read again from the start of the object.
      reader.f()
      // The fragment adapter sees the whole object, __typename included, and its result is stored
      // as snapshot.
      val snapshotFragment = SnapshotFragmentResponseAdapter.SessionListenersAdapter.fromJson(reader,
          customScalarAdapters)
      return NgpProgressSlotOperation.CurrentSnapshot(
          __typename = __typename ?: com.apollographql.apollo.api.f_2.a(reader, "__typename"),
          snapshot = snapshotFragment
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgressSlotOperation.CurrentSnapshot
    ) {
      writer.name("__typename")
      Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields follow __typename in the same object with no name of their own.
      SnapshotFragmentResponseAdapter.SessionListenersAdapter.toJson(writer,
          customScalarAdapters, value.snapshot)

    }
  }

  object OnValidationErrorAdapter : Adapter<NgpProgressSlotOperation.OnNGPProgress_ValidationError> {
    val RESPONSE_NAMES: List<String> = listOf(
      "description"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters):
        NgpProgressSlotOperation.OnNGPProgress_ValidationError {
      var description: String? = null
      loop@while (true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> description = Adapters.i.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // There is no fallback for description, so an absent field leaves it null.
      return NgpProgressSlotOperation.OnNGPProgress_ValidationError(
          description = description
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpProgressSlotOperation.OnNGPProgress_ValidationError
    ) {
      // The name is written even when description is null.
      writer.name("description")
      Adapters.i.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
