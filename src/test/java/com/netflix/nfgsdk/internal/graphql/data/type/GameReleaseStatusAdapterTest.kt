/*
 * Reads bare strings through ActionFailedAdapter and checks that only an exact known name maps to
 * its constant.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.MapJsonReader
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ActionFailedAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

/** Enum NGP_GameReleaseStatus (class ActionFailed) read through its adapter. */
class GameReleaseStatusAdapterTest {
  /**
   * MapJsonReader over a plain String serves that string as the root value, so no JSON quoting is
   * needed.
   */
  private fun read(raw: String) =
      ActionFailedAdapter.fromJson(MapJsonReader(raw), CustomScalarAdapters.Empty)

  @Test
  fun knownStatusIsReadAndAnUnknownOneFallsBackToUnknown() {
    assertEquals(ActionFailed.NEARING_SUNSET, read("NEARING_SUNSET"))
    assertEquals(ActionFailed.UNKNOWN__, read("RETIRED"))
    // Lowercase input also reads as UNKNOWN__, so a name is matched only in its exact spelling.
    assertEquals(ActionFailed.UNKNOWN__, read("released"))
  }
}
