package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** Cloud save slots: each operation parses a reply shaped by its own document into its Data. */
class CloudSaveOperationsTest {
  private fun reader(json: String) = BufferedSourceJsonReader(Buffer().writeUtf8(json))

  /** `query NgpProgressGetSlotIds { ngpProgress_slots { slotClientId currentSnapshot { id } } }` */
  @Test
  fun getSlotIdsParsesEverySlotWithItsSnapshotId() {
    val data = GetSlotIdsQuery().parseResponse(reader(
        """{"data":{"ngpProgress_slots":[{"slotClientId":"slot-1","currentSnapshot":{"id":"s1"}},""" +
            """{"slotClientId":"slot-2","currentSnapshot":{"id":"s2"}}]}}""")).dataOrThrow()
    assertEquals(listOf("slot-1" to "s1", "slot-2" to "s2"),
        data.ngpProgress_slots.map { it.slotClientId to it.currentSnapshot.id })
  }
}
