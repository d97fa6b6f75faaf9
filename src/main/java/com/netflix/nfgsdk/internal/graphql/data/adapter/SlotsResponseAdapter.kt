/*
 * Reads and writes the data of the slot-id query. That data is a required list, ngpProgress_slots,
 * in which each slot holds a required slotClientId and a required currentSnapshot object with a
 * required id. SlotsDataAdapter reads the list through SlotAdapter, which hands each
 * currentSnapshot to CurrentSnapshotAdapter. The toJson methods write the same fields back in the
 * same nesting and order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.b_2 as Adapters
import com.apollographql.apollo.api.f_2 as Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.g0
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery.CurrentSnapshot
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery.NgpProgress_slot as Slot
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery.Data as SlotsData
import p3.f_2
import p3.g_2

object SlotsResponseAdapter {
  object SlotAdapter : Adapter<Slot> {
    /**
     * A name's index here equals its branch number in fromJson, so the two must change together.
     */
    val RESPONSE_NAMES = listOf<String>("slotClientId", "currentSnapshot")

    override fun fromJson(reader: f_2, scalarAdapters: CustomScalarAdapters):
        Slot {
      var slotClientId: String? = null
      var currentSnapshot: CurrentSnapshot? = null
      // Keys are consumed until g0 gives an index with no branch. After that, each of the two
      // fields falls back to Assertions.a with its own name if it was never read.
      loop@ while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> slotClientId = Adapters.a.fromJson(reader, scalarAdapters)
          1 -> currentSnapshot = Adapters.c(CurrentSnapshotAdapter).fromJson(reader, scalarAdapters)
          else -> break@loop
        }
      }
      return Slot(
          slotClientId = slotClientId ?: Assertions.a(reader, "slotClientId"),
          currentSnapshot = currentSnapshot ?: Assertions.a(reader, "currentSnapshot")
      )
    }

    override fun toJson(
      writer: g_2,
      scalarAdapters: CustomScalarAdapters,
      value: Slot,
    ) {
      writer.name("slotClientId")
      Adapters.a.toJson(writer, scalarAdapters, value.slotClientId)
      writer.name("currentSnapshot")
      // Uses the same wrapper as the read path, so the snapshot is written as a nested object
      // under its name.
      Adapters.c(CurrentSnapshotAdapter).toJson(writer, scalarAdapters, value.currentSnapshot)
    }
  }

  object CurrentSnapshotAdapter : Adapter<CurrentSnapshot> {
    val RESPONSE_NAMES = listOf<String>("id")

    override fun fromJson(reader: f_2, scalarAdapters: CustomScalarAdapters):
        CurrentSnapshot {
      var id: String? = null
      loop@ while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> id = Adapters.a.fromJson(reader, scalarAdapters)
          else -> break@loop
        }
      }

      // With no id key, id stays null and Assertions.a(reader, "id") supplies the value instead.
      return CurrentSnapshot(
          id = id ?: Assertions.a(reader, "id")
      )
    }

    override fun toJson(
      writer: g_2,
      scalarAdapters: CustomScalarAdapters,
      value: CurrentSnapshot,
    ) {
      writer.name("id")
      Adapters.a.toJson(writer, scalarAdapters, value.id)
    }
  }

  object SlotsDataAdapter : Adapter<SlotsData> {
    val RESPONSE_NAMES = listOf<String>("ngpProgress_slots")

    override fun fromJson(reader: f_2, scalarAdapters: CustomScalarAdapters): SlotsData
        {
      var ngpProgressSlots: List<Slot>? = null
      loop@ while(true) {
        when (reader.g0(RESPONSE_NAMES)) {
          0 -> ngpProgressSlots =
              Adapters.a(Adapters.c(SlotAdapter)).fromJson(reader, scalarAdapters)
          else -> break@loop
        }
      }

      // Example: {"ngpProgress_slots":[{"slotClientId":"s1","currentSnapshot":{"id":"x"}}]} yields
      // SlotsData with one Slot, whose slotClientId is s1 and whose snapshot id is x.
      return SlotsData(
          ngpProgress_slots = ngpProgressSlots ?: Assertions.a(reader, "ngpProgress_slots")
      )
    }

    override fun toJson(
      writer: g_2,
      scalarAdapters: CustomScalarAdapters,
      value: SlotsData,
    ) {
      writer.name("ngpProgress_slots")
      // Written through the same wrapper chain around SlotAdapter as the read in fromJson.
      Adapters.a(Adapters.c(SlotAdapter)).toJson(writer,
          scalarAdapters, value.ngpProgress_slots)
    }
  }
}
