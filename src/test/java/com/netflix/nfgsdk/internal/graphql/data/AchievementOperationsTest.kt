/*
 * Parses a hand-built reply to AchievementsQuery and checks that its fields land in the fragment
 * objects the query's document spreads. These are the achievement fragment for each list item, the
 * definition fragment, and the status fragment with its type-conditioned parts.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Achievements: the list query parses each achievement with the fragments its document spreads. */
class AchievementOperationsTest {
  /** `query Achievements { ngpAchievements { __typename ...achievement } }` with achievement, achievementDefinition, achievementStatus */
  @Test
  fun achievementsReadDefinitionAndStatusFromTheirFragments() {
    val data = AchievementsQuery().parseResponse(BufferedSourceJsonReader(Buffer().writeUtf8(
        """{"data":{"ngpAchievements":[{"__typename":"NGPAchievement","name":"first-win",""" +
            """"definition":{"__typename":"NGPAchievement_Definition","title":"First win","lockedDescription":"Win once",""" +
            """"lockedIconUrl":null,"unlockedDescription":"Won once","unlockedIconUrl":null,"createdAt":null,"lockedSortOrder":1},""" +
            """"status":{"__typename":"NGPAchievement_Locked","isHidden":true}}]}}"""))).dataOrThrow()
    // single() fails unless exactly one achievement was parsed.
    val achievement = data.ngpAchievements.single().achievement
    assertEquals("first-win", achievement.name)
    assertEquals("First win", achievement.definition?.achievementDefinition?.title)
    // The status __typename NGPAchievement_Locked selects the locked branch, so isHidden is read
    // there and the unlocked branch stays null.
    assertEquals(true, achievement.status.achievementStatus.onNGPAchievement_Locked?.isHidden)
    assertNull(achievement.status.achievementStatus.onNGPAchievement_Unlocked)
  }
}
