/*
 * Converts the SaveSlotMutation response between its reader and writer forms and the nested
 * SaveSlotMutation types, with one adapter object per level of nesting. SaveSlotAdapter reads
 * ngpProgress_saveSlot through ProgressResultAdapter, which first reads __typename and then hands
 * the same reader to SnapshotAdapter, SlotAdapter or DescriptionAdapter depending on which
 * typename checks pass. SnapshotAdapter and SlotInfoAdapter go one level further down to
 * SlotMetricsAdapter and TypedMetricsAdapter, which read __typename and then pass the rest to the
 * imported fragment adapters. Each toJson walks the same tree in the same order, and each
 * RESPONSE_NAMES list fixes which loop index maps to which field.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.g0
import com.apollographql.apollo.api.f
import com.apollographql.apollo.api.c
import com.apollographql.apollo.api.d

import com.apollographql.apollo.api.a_2
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.n_2
import com.apollographql.apollo.api.z_2
import com.netflix.nfgsdk.internal.graphql.data.fragment.Logger as ConflictSnapshotAdapters
import com.netflix.nfgsdk.internal.graphql.data.fragment.IdWithTimestampAdapter as SlotSnapshotAdapters
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.CurrentSnapshot as ConflictSnapshot
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.Data as SaveSlotData
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.NgpProgress_saveSlot as SaveSlotResult
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.OnNGPProgress_SaveSlotSuccess as SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.Slot
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.OnNGPProgress_SlotConflictError as SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.CurrentSnapshot1 as SlotSnapshot
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.OnNGPProgress_ValidationError as ValidationError
import p3.f_2
import p3.g_2

/**
 * The adapters are nested singletons, so they can refer to each other by name without creating
 * instances.
 */
object SaveSlotMutationResponseAdapter {
  object SaveSlotAdapter : a_2<SaveSlotData> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): SaveSlotData {
      // Stays null if the field never appears, because the loop returns on the first index other
      // than 0 and there is no missing-field check.
      var saveSlotResult: SaveSlotResult? = null

      while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          // toJson wraps ProgressResultAdapter in the same two b_2 calls, so both directions treat
          // the value the same way.
          0 -> saveSlotResult = b_2.b(b_2.c(ProgressResultAdapter, true)).fromJson(reader, customScalarAdapters)
          else ->{
            return SaveSlotData(
              saveSlotResult
            )
          }
        }
      }
    }

    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: SaveSlotData) {
      writer.name("ngpProgress_saveSlot")
      b_2.b(b_2.c(ProgressResultAdapter, true)).toJson(writer, customScalarAdapters, value.ngpProgress_saveSlot)
    }

    /**
     * A field's position in this list is the index the when branches test, so index 0 here is
     * ngpProgress_saveSlot.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("ngpProgress_saveSlot")
  }

  object ProgressResultAdapter : a_2<SaveSlotResult> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): SaveSlotResult {
      var validationError: ValidationError? = null
      var saveSlotSuccess: SaveSlotSuccess? = null
      var slotConflictError: SlotConflictError? = null
      // This has to be read before any fragment, because its value decides which of the three
      // fragment adapters run.
      var typename: String? = null

      while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else ->break
        }
      }

      // A response without __typename fails here instead of giving a result with no branch chosen.
      if (typename == null) throw IllegalStateException("__typename was not found")

      // The three checks are separate ifs, not an else chain, so every check that passes reads its
      // fragment from the same reader, in the order conflict, success, validation.
      slotConflictError = null
      if(n_2.b(n_2.f("NGPProgress_SlotConflictError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        // reader.f() comes before every fragment read in this method, so a new branch should keep
        // that pairing.
        reader.f()
                slotConflictError = SnapshotAdapter.fromJson(reader, customScalarAdapters)
      }

      saveSlotSuccess = null
      if(n_2.b(n_2.f("NGPProgress_SaveSlotSuccess"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.f()
                saveSlotSuccess = SlotAdapter.fromJson(reader, customScalarAdapters)
      }

      if(n_2.b(n_2.f("NGPProgress_ValidationError"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.f()
                validationError = DescriptionAdapter.fromJson(reader, customScalarAdapters)
      }

        // A branch whose check failed is passed as null, so callers tell the outcome apart by
        // which of the three fields is set.
        return SaveSlotResult(
          typename,
          slotConflictError,
          saveSlotSuccess,
          validationError
        )
    }

    /**
     * No field name is written before the fragment adapters, so their fields land in the same
     * object as __typename, as fromJson read them.
     */
    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: SaveSlotResult) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      if(value.onNGPProgress_SlotConflictError != null) {
        SnapshotAdapter.toJson(writer, customScalarAdapters, value.onNGPProgress_SlotConflictError)
            }
      if(value.onNGPProgress_SaveSlotSuccess != null) {
        SlotAdapter.toJson(writer, customScalarAdapters, value.onNGPProgress_SaveSlotSuccess)
            }
      if(value.onNGPProgress_ValidationError != null) {
        DescriptionAdapter.toJson(writer, customScalarAdapters, value.onNGPProgress_ValidationError)
            }
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object SnapshotAdapter : a_2<SlotConflictError> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): SlotConflictError {
      var currentSnapshot: ConflictSnapshot? = null

      while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> currentSnapshot = b_2.b(b_2.c(SlotMetricsAdapter, true)).fromJson(reader, customScalarAdapters)
          else ->{
            // As in SaveSlotAdapter, this returns at the first non-zero index, so a missing
            // currentSnapshot gives a SlotConflictError holding null.
            return SlotConflictError(
              currentSnapshot
            )
          }
        }
      }
    }

    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: SlotConflictError) {
      writer.name("currentSnapshot")
      b_2.b(b_2.c(SlotMetricsAdapter, true)).toJson(writer, customScalarAdapters, value.currentSnapshot)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("currentSnapshot")
  }

  object SlotMetricsAdapter : a_2<ConflictSnapshot> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): ConflictSnapshot {
      var typename: String? = null

      while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else ->break
        }
      }

      // This runs after __typename is collected and before the fragment adapter reads from the
      // same reader.
      reader.f()
      val snapshotFragment = ConflictSnapshotAdapters.SessionListenersAdapter.fromJson(reader, customScalarAdapters)

      // The missing-__typename check comes only after the fragment read, so the fragment adapter
      // runs even when __typename is absent.
      if (typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }

      return ConflictSnapshot(
        typename,
        snapshotFragment
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: ConflictSnapshot) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written right after __typename with no enclosing name, the flat
      // layout that fromJson reads.
      ConflictSnapshotAdapters.SessionListenersAdapter.toJson(writer, customScalarAdapters, value.snapshot)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object SlotAdapter : a_2<SaveSlotSuccess> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): SaveSlotSuccess {
      var slotInfo: Slot? = null

      while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          // The slot goes through b_2.d rather than the b_2.b/b_2.c wrapping used elsewhere, and a
          // missing slot is reported below instead of being accepted.
          0 -> slotInfo = b_2.d(SlotInfoAdapter, false, 1, null).fromJson(reader, customScalarAdapters)
          else ->break
        }
      }

      if (slotInfo == null) {
        com.apollographql.apollo.api.f_2.a(reader, "slot")
      }

      return SaveSlotSuccess(
        slotInfo
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: SaveSlotSuccess) {
      writer.name("slot")
      b_2.d(SlotInfoAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.slot)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("slot")
  }

  object SlotInfoAdapter : a_2<Slot> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): Slot {
      var slotClientId: String? = null
      var currentSnapshot: SlotSnapshot? = null

      while(true) {
        // Index 0 stores slotClientId and index 1 stores currentSnapshot, matching the order in
        // RESPONSE_NAMES, and any other index ends the loop.
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> slotClientId = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> currentSnapshot = b_2.c(TypedMetricsAdapter, true).fromJson(reader, customScalarAdapters)
          else ->break
        }
      }

      // Both fields are required, and each missing one is reported on its own, slotClientId first.
      if (slotClientId == null) {
        com.apollographql.apollo.api.f_2.a(reader, "slotClientId")
      }
      if (currentSnapshot == null) {
        com.apollographql.apollo.api.f_2.a(reader, "currentSnapshot")
      }

      return Slot(
        slotClientId,
        currentSnapshot
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: Slot) {
      writer.name("slotClientId")
      b_2.a.toJson(writer, customScalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      b_2.c(TypedMetricsAdapter, true).toJson(writer, customScalarAdapters, value.currentSnapshot)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("slotClientId", "currentSnapshot")
  }

  object TypedMetricsAdapter : a_2<SlotSnapshot> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): SlotSnapshot {
      var typename: String? = null

      while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else ->break
        }
      }

      reader.f()
      // This mirrors SlotMetricsAdapter but uses SlotSnapshotAdapters.Adapter, and toJson writes
      // the result back from snapshotLite.
      val snapshotFragment = SlotSnapshotAdapters.Adapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        com.apollographql.apollo.api.f_2.a(reader, "__typename")
      }

      return SlotSnapshot(
        typename,
        snapshotFragment
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: SlotSnapshot) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      SlotSnapshotAdapters.Adapter.toJson(writer, customScalarAdapters, value.snapshotLite)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  object DescriptionAdapter : a_2<ValidationError> {
    override fun fromJson(reader: f_2, customScalarAdapters: z_2): ValidationError {
      var description: String? = null

      while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          // description goes through b_2.i, not the b_2.a used for the other string fields, and
          // like SnapshotAdapter it returns at the first non-zero index with no missing-field
          // check.
          0 -> description = b_2.i.fromJson(reader, customScalarAdapters)
          else ->{
            return ValidationError(
              description
            )
          }
        }
      }
    }

    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: ValidationError) {
      writer.name("description")
      b_2.i.toJson(writer, customScalarAdapters, value.description)
    }

    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("description")
  }
}
