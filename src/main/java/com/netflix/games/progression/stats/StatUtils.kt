/*
 * Converts between the StatRecord a caller submits, the stored Stat row and the StatItem used in
 * logged events. It also builds per-stat submit results and decides whether a stored Stat is still
 * fresh. Freshness compares the stat's first sync time with the clock and a six-hour window.
 */
package com.netflix.games.progression.stats

import com.netflix.cl.model.game.StatItem
import com.netflix.games.ResultWithRequestId as CorrelatedResult
import com.netflix.games.NetflixResult
import com.netflix.games.internal.Clock
import com.netflix.games.progression.stats.db.Stat
import java.util.UUID
import java.util.concurrent.TimeUnit

internal class StatUtils {
    companion object {

        /**
         * Each new Stat gets a random UUID id and the current clock time, and its Int value is
         * widened to Long.
         */
        fun toStat(record: StatRecord, gamesId: String): Stat {
            return Stat(newId(), gamesId, record.name, record.value.toLong(), currentTime)
        }

        fun toStatItem(stat: Stat): StatItem {
            // The Long value is narrowed with toInt before becoming a string, so a value outside
            // Int range does not keep its stored digits here.
            return StatItem(stat.name, stat.uniqueKey, stat.value.toInt().toString())
        }

        fun toRecord(stat: Stat): StatRecord {
            return StatRecord(stat.name, stat.value.toInt())
        }

        private fun toResult(
            error: Int?,
            reply: StatRecord?,
            stat: AggregatedStat?,
            correlationId: String?
        ): CorrelatedResult<SubmitStatRecordResult> {
            // A non-null error wins outright: reply and stat are then dropped and only the error
            // code and correlation id are returned.
            return if (error != null) {
                CorrelatedResult(NetflixResult.withError(error), correlationId)
            } else {
                CorrelatedResult(NetflixResult.withData(SubmitStatRecordResult(reply, stat)), correlationId)
            }
        }

        /**
         * Every record gets the same error and a null aggregated stat; the batch request passes -1
         * here when the server's reply cannot be paired with its input.
         */
        fun toResults(error: Int?, records: List<Stat>, correlationId: String?): List<CorrelatedResult<SubmitStatRecordResult>> {
            return records.map { toResult(error, toRecord(it), null, correlationId) }
        }

        fun newId(): String = UUID.randomUUID().toString()

        /**
         * This is a getter, so the clock is read again on every access rather than fixed when the
         * object is loaded.
         */
        val currentTime: Long get() = Clock.now()

        val ttl: Long = TimeUnit.HOURS.toMillis(6)

        /**
         * A zero first-sync time always counts as fresh; otherwise, with 6 h = 21,600,000 ms, a
         * stat first synced at 1,000 ms stays fresh until the clock reaches 21,601,000.
         */
        fun isFresh(stat: Stat): Boolean =
            stat.firstSyncTimestamp == 0L || currentTime < ttl + stat.firstSyncTimestamp
    }
}
