package com.netflix.games.progression.stats

/**
 * The server's aggregate of the stat [name].
 */
data class AggregatedStat(
  val name: String,
  val value: Int
)
