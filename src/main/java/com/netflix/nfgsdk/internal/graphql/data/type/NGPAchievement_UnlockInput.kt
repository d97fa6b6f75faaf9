package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input NGPAchievement_UnlockInput of unlockAchievements, as its adapter (type/d ParseError) writes
 * it: the achievement's name and an idempotent key, both strings.
 */
data class NGPAchievement_UnlockInput(
  val achievementName: String,
  val idempotentKey: String,
)
