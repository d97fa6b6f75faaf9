/*
 * submitStatNow reports through its callback. submitStat takes no callback, so its outcome never
 * reaches the caller.
 */
package com.netflix.games.progression.stats

import com.netflix.games.Callback

/**
 * The game's stats: submitting stat values and reading aggregated ones.
 */
interface StatsRepository {
  fun getAggregatedStat(statName: String, callback: Callback<AggregatedStat>)

  fun submitStatNow(statRecord: StatRecord, callback: Callback<SubmitStatRecordResult>)

  fun submitStat(statRecord: StatRecord)
}
