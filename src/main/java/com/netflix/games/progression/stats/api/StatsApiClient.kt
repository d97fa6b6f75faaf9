/*
 * A thin wrapper: the fetch goes to the remote package's top-level function with this client
 * passed along, which gives it userAgent.
 */
package com.netflix.games.progression.stats.api

import com.netflix.games.ResultWithRequestId
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.service.user.UserAgent

/** Reads aggregated stats from the server for the user agent's current profile. */
class StatsApiClient(val userAgent: UserAgent) {
    suspend fun fetchAggregatedStat(statName: String, requestUuid: String): ResultWithRequestId<AggregatedStat> =
        com.netflix.games.progression.stats.remote.fetchAggregatedStat(statName, requestUuid, this)
}
