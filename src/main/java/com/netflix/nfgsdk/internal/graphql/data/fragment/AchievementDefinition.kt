/*
 * Immutable value holding an achievement's title, locked and unlocked descriptions and icons,
 * creation time and sort order.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.i0_2

data class AchievementDefinition(
  val title: String,
  val lockedDescription: String,
  val lockedIconUrl: Any?,
  val unlockedDescription: String,
  val unlockedIconUrl: Any?,
  val createdAt: Any?,
  val lockedSortOrder: Int?,
) : i0_2
