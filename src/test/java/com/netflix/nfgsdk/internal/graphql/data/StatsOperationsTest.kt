/*
 * Checks the stat batch submission and the leaderboard info query. Each test writes its variables
 * inline into a buffer and compares the JSON, then parses a reply through parseResponse and
 * dataOrThrow into Data. Both results reach their fields through named fragment spreads:
 * statOutcome for each batch item and recurringStateEntries for the recurring state.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntInput
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Stats and leaderboards: variables written and replies built from the documents read back into Data. */
class StatsOperationsTest {
  /** `mutation SubmitStatsBatch($statsArray: [NGPStat_SubmitStatValueAsIntInput!]!) { ngpStat_submitStatValuesAsInts(data: $statsArray) { __typename ...statOutcome } }` */
  @Test
  fun submitStatsBatchWritesTheArrayAndReadsEachOutcome() {
    val op = SubmitStatsBatchMutation(listOf(NGPStat_SubmitStatValueAsIntInput("wins", 3, "k-1")))
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      // The object is opened and closed around serializeVariables, which writes only members, and
      // flush makes the buffer readable.
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    // statValue is written as the JSON number 3, and idempotentKey follows as the third member.
    assertEquals("""{"statsArray":[{"statDefinitionName":"wins","statValue":3,"idempotentKey":"k-1"}]}""", buffer.readUtf8())

    val data = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpStat_submitStatValuesAsInts":[{"__typename":"NGPStat_SubmitStatValueAsIntSuccess",""" +
            """"statDefinitionName":"wins","statValue":3,"aggregatedStatValue":10},""" +
            """{"__typename":"NGPStat_UnknownStatDefinitionError"}]}}"""))).dataOrThrow()
    // Destructuring takes the first two outcomes in reply order. A reply with fewer than two items
    // would throw here.
    val (success, unknown) = data.ngpStat_submitStatValuesAsInts.map { it.statOutcome }
    assertEquals(10, success.onNGPStat_SubmitStatValueAsIntSuccess?.aggregatedStatValue)
    assertNull(unknown.onNGPStat_SubmitStatValueAsIntSuccess)
    // The unknown-definition item carries only __typename, yet its branch is still filled, so the
    // branch object exists even with no other fields.
    assertEquals("NGPStat_UnknownStatDefinitionError", unknown.onNGPStat_UnknownStatDefinitionError?.__typename)
  }

  /** `query LeaderboardInfo($leaderboardName: ID!) { ngpLeaderboard(leaderboardName: $leaderboardName) { __typename ... on NGPLeaderboard { name totalPlayerEntries recurringState { __typename ...recurringStateEntries } } } }` */
  @Test
  fun leaderboardInfoWritesTheNameAndReadsTheRecurringStateThroughItsFragment() {
    val op = LeaderboardInfoQuery("weekly")
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    assertEquals("""{"leaderboardName":"weekly"}""", buffer.readUtf8())

    val data = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"weekly","totalPlayerEntries":42,""" +
            """"recurringState":{"__typename":"NGPLeaderboard_RecurringState","nextStartDate":null,"startDate":"2024-01-01"}}}}"""))).dataOrThrow()
    val leaderboard = data.ngpLeaderboard!!.onNGPLeaderboard!!
    assertEquals(42, leaderboard.totalPlayerEntries)
    assertEquals("2024-01-01", leaderboard.recurringState!!.recurringStateEntries.startDate)
    // nextStartDate is sent as null and reads back null, while startDate comes back as the same
    // text.
    assertNull(leaderboard.recurringState!!.recurringStateEntries.nextStartDate)
  }
}
