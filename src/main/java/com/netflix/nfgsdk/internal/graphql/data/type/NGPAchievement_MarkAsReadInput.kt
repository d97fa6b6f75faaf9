package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Input NGPAchievement_MarkAsReadInput of markAchievementsAsRead: one achievement to mark as read.
 */
data class NGPAchievement_MarkAsReadInput(
  val achievementName: String,
  val idempotentKey: String,
)
