/*
 * Checks the cloud-save slot operations by feeding hand-written JSON replies to each generated
 * operation's parseResponse and reading back its typed Data. The save test also serializes the
 * mutation's variables into a buffer and compares the text, then reads the saved slot back through
 * the read query. The reader helper wraps a string in a fresh okio Buffer so that every parse
 * consumes its own source. The tests share no state and need no call order.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Cloud save slots: each operation parses a reply shaped by its own document into its Data. */
class CloudSaveOperationsTest {
  /**
   * Each call writes the string into a new Buffer, so one reader serves exactly one parse and is
   * used up by it.
   */
  private fun reader(json: String) = BufferedSourceJsonReader(Buffer().writeUtf8(json))

  /** `query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }` */
  @Test
  fun getSlotIdsParsesEverySlotWithItsSnapshotId() {
    // dataOrThrow throws when the parsed response carries no data, so a reply that lost its data
    // fails here rather than at the assertion.
    val data = GetSlotIdsQuery().parseResponse(reader(
        """{"data":{"ngpProgress_slots":[{"slotClientId":"slot-1","currentSnapshot":{"id":"s1"}},""" +
            """{"slotClientId":"slot-2","currentSnapshot":{"id":"s2"}}]}}""")).dataOrThrow()
    // The pairs are compared as an ordered list, so the check also proves that slots keep the
    // order they had in the reply.
    assertEquals(listOf("slot-1" to "s1", "slot-2" to "s2"),
        data.ngpProgress_slots.map { it.slotClientId to it.currentSnapshot.id })
  }

  /**
   * `mutation NgpProgressSaveSlot($slotName: ID!, $snapShotId: ID, $base64Data: String!, $crc: String)`
   * answers `... on NGPProgress_SaveSlotSuccess { slot { slotClientId currentSnapshot { __typename ...snapshotLite } } }`;
   * `query NgpProgressReadSlot($slotName: ID!)` answers `... on NGPProgress_Slot { slotClientId currentSnapshot { __typename ...snapshot } }`.
   */
  @Test
  fun saveSlotWritesItsVariablesAndTheSavedSnapshotReadsBack() {
    // snapShotId is passed as null, and the expected JSON below shows it written as an explicit
    // null key rather than left out.
    val op = SaveSlotMutation("slot-1", null, "AAEC", "1234")
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      // serializeVariables writes only the fields, so the test opens and closes the enclosing
      // object itself and flushes before the buffer is read.
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    assertEquals("""{"slotName":"slot-1","snapShotId":null,"base64Data":"AAEC","crc":"1234"}""", buffer.readUtf8())

    val saved = op.parseResponse(reader(
        """{"data":{"ngpProgress_saveSlot":{"__typename":"NGPProgress_SaveSlotSuccess","slot":{"slotClientId":"slot-1",""" +
            """"currentSnapshot":{"__typename":"NGPProgress_Snapshot","id":"s2","createTimestamp":"2026-01-01T00:00:00Z"}}}}}"""))
        .dataOrThrow().ngpProgress_saveSlot!!
    // The __typename NGPProgress_SaveSlotSuccess fills only the success member, so the conflict
    // member stays null.
    assertNull(saved.onNGPProgress_SlotConflictError)
    // snapshotLite is the fragment read from the same currentSnapshot object, and id "s2" comes
    // from that object's own id field.
    assertEquals("s2", saved.onNGPProgress_SaveSlotSuccess!!.slot.currentSnapshot.snapshotLite.id)

    val read = ProgressReadSlotQuery("slot-1").parseResponse(reader(
        """{"data":{"ngpProgress_slot":{"__typename":"NGPProgress_Slot","slotClientId":"slot-1","currentSnapshot":""" +
            """{"__typename":"NGPProgress_Snapshot","id":"s2","createTimestamp":"2026-01-01T00:00:00Z","directDownload":{"base64Data":"AAEC"}}}}}"""))
        .dataOrThrow().ngpProgressSlot!!
    assertNull(read.onNGPProgress_ValidationError)
    // The read path reaches base64Data through the snapshot fragment's directDownload, and it
    // returns the same string the save sent as base64Data.
    assertEquals("AAEC", read.onNGPProgress_Slot!!.currentSnapshot.snapshot.directDownload.base64Data)
  }
}
