package com.netflix.games.api.leaderboard

/**
 * A leaderboard's name, its recurrence and the current occurrence's metadata and start date.
 */
data class LeaderboardInfo(
  val name: String,
  val recurrenceId: String,
  val metadata: String?,
  val startDate: String?
)
