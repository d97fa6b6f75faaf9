package com.netflix.games.progression.stats

/**
 * One submitted value of the stat [name].
 */
data class StatRecord(
  val name: String,
  val value: Int
)
