package com.netflix.games.api.leaderboard

/**
 * One player's entry in a leaderboard.
 */
data class LeaderboardEntry(
  val rank: Int,
  val score: Int,
  val participationDate: Long,
  val playerName: String?,
  val avatarUrl: String?
)
