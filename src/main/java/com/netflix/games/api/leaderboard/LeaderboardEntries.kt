package com.netflix.games.api.leaderboard

/**
 * A page of a leaderboard's entries, with the leaderboard's name and recurrence.
 */
data class LeaderboardEntries(
  val name: String?,
  val recurrenceId: String?,
  val isCustomVersionCreatorEnabled: Boolean,
  val isCustomVersionSet: Boolean,
  val entries: List<LeaderboardEntry>
)
