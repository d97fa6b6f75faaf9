/*
 * Only two occurrences can be named; older ones are out of reach.
 */
package com.netflix.games.progression.leaderboards

/**
 * Which occurrence of a recurring leaderboard a call reads: the current one or the previous one.
 */
enum class LeaderboardOption {
  CURRENT,
  PREVIOUS
}
