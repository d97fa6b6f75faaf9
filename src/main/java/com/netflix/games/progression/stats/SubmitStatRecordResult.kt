package com.netflix.games.progression.stats

/**
 * A submitted stat, and its aggregate when the server returned one.
 */
data class SubmitStatRecordResult(
  val submittedStat: StatRecord?,
  val aggregatedStat: AggregatedStat?
)
