/*
 * Checks two leaderboard queries about the previous occurrence. In each test the variables are
 * serialized and compared as text, then a reply is parsed and read through nested fragments. The
 * variables helper wraps the serialized fields in an object and returns the text. The parse helper
 * runs the operation's own adapters over a string and returns Data or throws. The tests share no
 * state.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

/** Leaderboard paging: each query writes the variables its document declares and parses a reply built from its document. */
class LeaderboardOperationsTest {
  /**
   * serializeVariables writes only fields, so the helper wraps them in beginObject and endObject
   * and flushes before reading. For example, three variables come out as one object string.
   */
  private fun variables(op: Operation<*>): String {
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    return buffer.readUtf8()
  }

  /**
   * Generic over the operation's Data type, so each test gets its own typed Data back without a
   * cast.
   */
  private fun <D : Operation.Data> parse(op: Operation<D>, json: String): D =
      op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(json))).dataOrThrow()

  /**
   * `query LeaderboardMoreEntriesBackwardPrevOccurrence($leaderboardName: ID!, $last: Int, $before: String) { ngpLeaderboard_previousOccurrence(...) { __typename ... on NGPLeaderboard { name moreEntries(last: $last, before: $before) { __typename ...leaderboardEntries } } } }`
   */
  @Test
  fun moreEntriesBackwardOfThePreviousOccurrenceWritesPagingAndReadsEntriesThroughTheFragments() {
    // The arguments fill leaderboardName, last and before in that order, so 2 lands in last and
    // "c-9" in before.
    val op = LeaderboardMoreEntriesBackwardPrevOccurrenceQuery("weekly", 2, "c-9")
    assertEquals("""{"leaderboardName":"weekly","last":2,"before":"c-9"}""", variables(op))

    // Every object that the document spreads a fragment into carries __typename in the reply, and
    // publicIdentity carries it too.
    val data = parse(op, """{"data":{"ngpLeaderboard_previousOccurrence":{"__typename":"NGPLeaderboard","name":"weekly",""" +
        """"moreEntries":{"__typename":"NGPLeaderboard_EntriesConnection",""" +
        """"pageInfo":{"__typename":"PageInfo","hasNextPage":true,"hasPreviousPage":false,"startCursor":"c-7","endCursor":"c-8"},""" +
        """"edges":[{"node":{"__typename":"NGPLeaderboard_Entry","position":7,"rank":6,"statValueAsInt":310,""" +
        """"player":{"__typename":"NGPPlayer","id":"p-1","publicIdentity":{"__typename":"UPIPublicIdentity","handle":{"fullHandle":"ann#1"}}}}}]}}}}""")
    // The path runs from the previous occurrence through the NGPLeaderboard inline fragment to
    // moreEntries, then into the leaderboardEntries fragment.
    val entries = data.ngpLeaderboardPreviousOccurrence!!.onNGPLeaderboard!!.moreEntries!!.leaderboardEntries
    // The outer pageInfo is the field and the inner one is the fragment read from the same object,
    // which exposes endCursor "c-8".
    assertEquals("c-8", entries.pageInfo.pageInfo.endCursor)
    // single() also asserts that edges holds exactly one entry.
    val entry = entries.edges.single().node.leaderboardEntry
    // The reply gives position 7 and rank 6, so expecting 6 proves that rank is read from its own
    // key.
    assertEquals(6, entry.rank)
    assertEquals(310, entry.statValueAsInt)
    // The handle is reached through the player's publicUser fragment, and publicIdentity and
    // handle are both nullable.
    assertEquals("ann#1", entry.player.publicUser.publicIdentity?.handle?.fullHandle)
  }

  /**
   * `query LeaderboardCurrentPlayerEntryPrevOccurrence($leaderboardName: ID!) { ngpLeaderboard_previousOccurrence(leaderboardName: $leaderboardName) { __typename ... on NGPLeaderboard { name currentPlayerEntry { __typename ...leaderboardEntry } } } }`
   */
  @Test
  fun currentPlayerEntryOfThePreviousOccurrenceReadsTheEntryFragmentFromTheSameObject() {
    val op = LeaderboardCurrentPlayerEntryPrevOccurrenceQuery("weekly")
    // Only leaderboardName is declared, so the variables object holds that single key.
    assertEquals("""{"leaderboardName":"weekly"}""", variables(op))

    val data = parse(op, """{"data":{"ngpLeaderboard_previousOccurrence":{"__typename":"NGPLeaderboard","name":"weekly",""" +
        """"currentPlayerEntry":{"__typename":"NGPLeaderboard_Entry","position":3,"rank":2,"statValueAsInt":90,""" +
        """"player":{"__typename":"NGPPlayer","id":"p-2","publicIdentity":null}}}}}""")
    val entry = data.ngpLeaderboard_previousOccurrence!!.onNGPLeaderboard!!.currentPlayerEntry!!
    // leaderboardEntry is read with ?., so it is nullable on this entry type.
    assertEquals(2, entry.leaderboardEntry?.rank)
    // id still comes through the publicUser fragment even though publicIdentity was null.
    assertEquals("p-2", entry.leaderboardEntry?.player?.publicUser?.id)
  }
}
