/*
 * Turns stats-service activity into analytics events sent through Logger.INSTANCE: the start and
 * end of aggregated-stat fetches and stat submissions, a snapshot of stored stats, and errors.
 * Every event carries the game-play session id and SDK type read from NetflixPlatformProvider at
 * the moment of the call. A status code is sent both as its decimal string and as the text
 * ErrorCodes.getErrorString gives for it. The class holds no state, so its methods can be called
 * in any order.
 */
package com.netflix.games.progression.stats.logging

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.StatEventCompleted
import com.netflix.cl.model.event.discrete.game.mobile.StatEventStarted
import com.netflix.cl.model.event.discrete.game.mobile.SummarizeStatDB
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.cl.model.game.mobile.StatDbRecord
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.StatUtils
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import kotlin.math.min

internal class DefaultStatsLogger : StatsLogger {

    /**
     * A fetch has no Stat, so the api name goes into a StatItem with a null key and empty value,
     * and scope fills the slot a submit uses for the stat's unique key.
     */
    override fun logFetchStarted(api: String, scope: String) {
        Logger.INSTANCE.logEvent(
            StatEventStarted(
                StatItem(api, null, ""),
                StatsService.fetchAggregatedStat,
                scope,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * The retry count is always 0L for fetches, and correlationId pairs this event with the
     * request that produced the status code.
     */
    override fun logFetchCompleted(api: String, statusCode: Int, scope: String, correlationId: String?) {
        Logger.INSTANCE.logEvent(
            StatEventCompleted(
                StatItem(api, null, ""),
                StatsService.fetchAggregatedStat,
                correlationId,
                null,
                0L,
                statusCode.toString(),
                scope,
                ErrorCodes.getErrorString(statusCode),
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * At most 50 stored stats are logged: a list of 120 yields the first 50, and a list of 10
     * yields all 10.
     */
    override fun logDbSummary(stats: List<Stat>) {
        Logger.INSTANCE.logEvent(
            SummarizeStatDB(
                stats.take(min(stats.size, 50)).map {
                    StatDbRecord(
                        it.uniqueKey,
                        StatItem(it.name, it.uniqueKey, it.value.toString()),
                        it.timestamp,
                        it.retries.toLong()
                    )
                }.toTypedArray(),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * The now flag chooses submitStatNow over submitStat, and the stat's retry count and unique
     * key are reported with the result status.
     */
    override fun logSubmitCompleted(stat: Stat, statusCode: Int, now: Boolean, correlationId: String?) {
        Logger.INSTANCE.logEvent(
            StatEventCompleted(
                StatUtils.toStatItem(stat),
                if (now) StatsService.submitStatNow else StatsService.submitStat,
                correlationId,
                null,
                stat.retries.toLong(),
                statusCode.toString(),
                stat.uniqueKey,
                ErrorCodes.getErrorString(statusCode),
                null,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * Uses the same service choice and unique key as logSubmitCompleted, so a start and its
     * completion can be matched.
     */
    override fun logSubmitStarted(stat: Stat, now: Boolean) {
        Logger.INSTANCE.logEvent(
            StatEventStarted(
                StatUtils.toStatItem(stat),
                if (now) StatsService.submitStatNow else StatsService.submitStat,
                stat.uniqueKey,
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }

    /**
     * The step number is sent as the error code in both numeric and ErrorCodes text form, together
     * with the full stack trace of t.
     */
    override fun logError(step: Int, t: Throwable, scope: String?) {
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.statsApi,
                scope,
                ErrorDetails(
                    ErrorCodes.getErrorString(step),
                    step.toString(),
                    null,
                    Log.getStackTraceString(t),
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )
        )
    }
}
