/*
 * Calls are logged in pairs, a started event followed by a completed event. Fetches pair by api
 * and scope, and submits pair by the Stat and the now flag.
 */
package com.netflix.games.progression.stats.logging

import com.netflix.games.progression.stats.db.Stat

/** CL events of the stats API; implemented by [DefaultStatsLogger]. */
interface StatsLogger {
    fun logFetchStarted(api: String, scope: String)

    fun logFetchCompleted(api: String, statusCode: Int, scope: String, correlationId: String?)

    fun logDbSummary(stats: List<Stat>)

    fun logSubmitCompleted(stat: Stat, statusCode: Int, now: Boolean, correlationId: String?)

    fun logSubmitStarted(stat: Stat, now: Boolean)

    /**
     * step marks where the failure happened; scope may be null.
     */
    fun logError(step: Int, t: Throwable, scope: String?)
}
