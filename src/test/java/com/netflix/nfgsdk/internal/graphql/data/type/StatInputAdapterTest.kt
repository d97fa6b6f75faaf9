/*
 * Writes a list of stat inputs through StatInput_InputAdapter, wrapped by the b_2 helpers, and
 * checks each element's JSON fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.b_2
import com.apollographql.apollo.api.json.MapJsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StatInput_InputAdapter
import org.junit.Assert.assertEquals
import org.junit.Test

/** SubmitStatsBatch declares `$statsArray: [NGPStat_SubmitStatValueAsIntInput!]!`. */
class StatInputAdapterTest {
  @Test
  fun writesEachStatWithTheInputFieldsOfTheDocument() {
    val writer = MapJsonWriter()
    // One stat goes in, and the expected root is a list holding a single map.
    b_2.a(b_2.d(StatInput_InputAdapter)).toJson(
        writer, CustomScalarAdapters.Empty,
        listOf(NGPStat_SubmitStatValueAsIntInput("levels_won", 7, "key-1")))

    // Each field keeps its schema name and its value as given: statValue 7 stays an integer and
    // idempotentKey passes through unchanged.
    assertEquals(
        listOf(mapOf("statDefinitionName" to "levels_won", "statValue" to 7, "idempotentKey" to "key-1")),
        writer.root())
  }
}
