/*
 * Checks the mark-as-read mutation. It serializes a one-element input list and compares the text,
 * then parses a one-element result list and reads the success member chosen by __typename. The
 * class has a single test and no shared state.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_MarkAsReadInput
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * `mutation markAchievementsAsRead($input: [NGPAchievement_MarkAsReadInput!]!) { ngpAchievement_unlockedMarkAsRead(input: $input) { __typename ... on NGPAchievement_MarkAsReadSuccess { achievementName idempotentKey readAt } ... } }`
 * (the error branches' message field name is hidden, so only the success branch can be read).
 */
class MarkAchievementsAsReadOperationTest {
  @Test
  fun markAsReadWritesEachAchievementAndReadsTheSuccesses() {
    // SystemMetricsLoggerDelegate takes the input list, and each input takes achievementName and
    // then idempotentKey by position.
    val op = SystemMetricsLoggerDelegate(listOf(NGPAchievement_MarkAsReadInput("first_win", "k-1")))
    val buffer = Buffer()
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    // The input list is written as a JSON array holding one object per input.
    assertEquals("""{"input":[{"achievementName":"first_win","idempotentKey":"k-1"}]}""", buffer.readUtf8())

    val results = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpAchievement_unlockedMarkAsRead":[{"__typename":"NGPAchievement_MarkAsReadSuccess",""" +
            """"achievementName":"first_win","idempotentKey":"k-1","readAt":"2026-12-15T05:00:00Z"}]}}""")))
        .dataOrThrow().ngpAchievement_unlockedMarkAsRead
    // The reply field is a list with one result per entry, and single() asserts that exactly one
    // came back.
    val success = results.single().onNGPAchievement_MarkAsReadSuccess!!
    assertEquals("first_win", success.achievementName)
    assertEquals("2026-12-15T05:00:00Z", success.readAt)
    // The typename named the success type, so the unknown-achievement member stays null.
    assertNull(results.single().onNGPAchievement_UnknownAchievementError)
  }
}
