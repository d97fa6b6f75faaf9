/*
 * Writes the variables of UnlockAchievementsMutation for two unlock inputs and parses a reply with
 * one outcome per input. Each outcome must fill only the branch its __typename names.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.type.NGPAchievement_UnlockInput
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Achievement unlock: writes each unlock of its input list and reads one outcome per unlock. */
class AchievementUnlockOperationsTest {
  /** `mutation unlockAchievements($input: [NGPAchievement_UnlockInput!]!) { ngpAchievement_unlock(input: $input) { __typename ... on NGPAchievement_UnlockSuccess { ... } ... on NGPAchievement_UnknownAchievementError { ... } ... } }` */
  @Test
  fun unlockWritesEachUnlockAndReadsSuccessAndUnknownOutcomes() {
    val op = UnlockAchievementsMutation(listOf(
        NGPAchievement_UnlockInput(achievementName = "first-win", idempotentKey = "k-1"),
        NGPAchievement_UnlockInput(achievementName = "nope", idempotentKey = "k-2")))
    val buffer = Buffer()
    // The variables go inside an object opened and closed here, flushed into the buffer before it
    // is read.
    BufferedSinkJsonWriter(buffer).apply {
      beginObject(); op.serializeVariables(this, CustomScalarAdapters.Empty, false); endObject(); flush()
    }
    // Each input writes its achievementName and idempotentKey, in list order.
    assertEquals("""{"input":[{"achievementName":"first-win","idempotentKey":"k-1"},""" +
        """{"achievementName":"nope","idempotentKey":"k-2"}]}""", buffer.readUtf8())

    // The outcomes follow the reply's order: a success for first-win, then an unknown-achievement
    // error for nope.
    val outcomes = op.parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpAchievement_unlock":[""" +
            """{"__typename":"NGPAchievement_UnlockSuccess","achievementName":"first-win","idempotentKey":"k-1","unlockedAt":"2026-12-15T04:00:00Z"},""" +
            """{"__typename":"NGPAchievement_UnknownAchievementError","achievementName":"nope","message":"unknown"}]}}""")))
        .dataOrThrow().ngpAchievementUnlock
    assertEquals("k-1", outcomes[0].onNGPAchievementUnlockSuccess?.idempotentKey)
    // The branch that __typename does not name is null.
    assertNull(outcomes[0].onNGPAchievementUnknownAchievementError)
    assertEquals("unknown", outcomes[1].onNGPAchievementUnknownAchievementError?.message)
    // Likewise, the error outcome leaves the success branch null.
    assertNull(outcomes[1].onNGPAchievementUnlockSuccess)
  }
}
