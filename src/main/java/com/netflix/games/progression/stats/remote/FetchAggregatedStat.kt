/*
 * Runs one aggregated-stat GraphQL query through the service's user agent for the current profile
 * and another person id. It then picks the outcome by the result's typename. Each branch inside
 * the try returns directly. An ApolloException is kept as a value, so the checks after the try can
 * classify it. The response's request id goes into every result that has a response.
 */
package com.netflix.games.progression.stats.remote

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.ResultWithRequestId as StatResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery as AggregatedStatQuery
import com.netflix.nfgsdk.internal.graphql.data.type.RegisterForPushNotificationsEnded
import com.netflix.nfgsdk.internal.graphql.data.type.Session
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStatUnknownStatDefinitionErrorType as StatError
import com.netflix.games.progression.stats.api.StatsApiClient as StatsService
import com.netflix.nfgsdk.internal.graphql.impl.traceId as requestId

/**
 * Queries the aggregated stat [statName] and maps the GraphQL outcome to a [StatResult].
 * Network failures map to -7, "UNAVAILABLE" errors to -8 and anything else unexpected to -1.
 */
internal suspend fun fetchAggregatedStat(
    statName: String,
    otherPersonId: String,
    statsService: StatsService,
): StatResult<AggregatedStat> {
    // Declared outside the try so the checks after the catch can read its errors and request id;
    // it stays null if executeQuery throws.
    var response: ApolloResponse<AggregatedStatQuery.Data>? = null
    // Every path through the try body returns, so this value can only come from the catch.
    val exception = try {
        val query = AggregatedStatQuery(statName)
        response = statsService.userAgent.graphQLClient.executeQuery(query, statsService.userAgent.currentProfileGuid, otherPersonId)
        // The client hands a failed request back in the response; it is thrown here as the query's failure.
        response.exception?.let { throw it }
        // A response without data throws here instead of reaching the when.
        val result = response.dataOrThrow().ngpStat_aggregatedStatValue
        // A null result has a null typename, matches no branch and ends in the else case with -1.
        when (result?.__typename) {
            Session.type.name -> {
                // Reaching this branch means the typename matched, so result is not null.
                val stat = result!!.aggregatedStatOutcome.onNGPStat_StatValueSuccess
                // Only the success variant of the outcome is read; any other outcome gives -1 with
                // a message.
                if (stat != null) {
                    return StatResult(
                        NetflixResult.withData(AggregatedStat(stat.statDefinitionName, stat.aggregatedStatValueAsInt)),
                        response.requestId()
                    )
                }
                return StatResult(
                    NetflixResult.withError(-1, "Invalid response from server"),
                    response.requestId()
                )
            }
            // The unknown-stat-definition error type maps to -3001.
            StatError.type().name -> return StatResult(
                NetflixResult.withError(-3001),
                response.requestId()
            )
            RegisterForPushNotificationsEnded.type.name -> return StatResult(
                NetflixResult.withError(-3002),
                response.requestId()
            )
            else -> return StatResult(
                NetflixResult.withError(-1),
                response.requestId()
            )
        }
    } catch (e: ApolloException) {
        // The exception is returned rather than rethrown, so the checks below run on it.
        e
    }
    // Checked first, so a network failure wins over any errors in the response.
    if (exception is ApolloNetworkException) {
        return StatResult(
            NetflixResult.withError(-7),
            response?.let { it.requestId() }
        )
    }
    if (response != null && response.hasErrors()) {
        // Only errors whose extensions carry errorType UNAVAILABLE count; errors without
        // extensions are skipped.
        val unavailableError = response.errors?.firstOrNull { error ->
            error.extensions?.get("errorType") == "UNAVAILABLE"
        }
        if (unavailableError != null) {
            return StatResult(
                NetflixResult.withError(-8),
                response.requestId()
            )
        }
    }
    // Reached for any other Apollo failure, or when errors exist but none is UNAVAILABLE.
    return StatResult(
        NetflixResult.withError(-1),
        response?.let { it.requestId() }
    )
}
