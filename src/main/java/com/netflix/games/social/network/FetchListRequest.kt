/*
 * Runs one query for a list of settings and returns the page's items or an error result.
 * fetchMetrics sends the query held in request and walks result, page and items, treating a null
 * anywhere on that path as an empty response. ApolloExceptions from sending or from reading the
 * response go through errorResult, where the first server error can set both code and message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.e0_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery as DeviceBatteryMetricsCollector1

internal class FetchListRequest(private val client: GraphQLClient) {

    /**
     * Public and mutable, so callers may swap the query before calling fetchMetrics; it starts as
     * a query built with no arguments.
     */
    @JvmField
    var request: DeviceBatteryMetricsCollector1 =
        DeviceBatteryMetricsCollector1()

    suspend fun fetchMetrics(): NetflixResult<List<DeviceBatteryMetricsCollector1.Setting?>> {
        val response = try {
            client.query(request)
        } catch (ex: ApolloException) {
            return ex.errorResult(null)
        }

        return try {
            val friends = response.a()
                .result
                ?.page
                ?.items
            // A null at any level of the chain lands here, while an empty items list is still
            // returned as data.
            if (friends == null) {
                NetflixResult.withError(-1, "Empty response from server")
            } else {
                NetflixResult.withData(friends)
            }
        } catch (ex: ApolloException) {
            // The response's errors are passed so that a server reason can decide the code.
            ex.errorResult(response.d)
        }
    }

    private fun ApolloException.errorResult(errors: List<e0_2>?): NetflixResult<List<DeviceBatteryMetricsCollector1.Setting?>> {
        var localException = if (this is ApolloNetworkException) -7 else -1
        var exceptionMessage = localizedMessage
        // a GraphQL error in the response overrides the exception's code and message
        if (errors?.isNotEmpty() == true) {
            // A first error whose reason is INPUT_EXCEEDED_SIZE_LIMIT gives -2001. Any other first
            // error gives -7, even when the exception was not a network one.
            localException = if (errors[0].a()?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") -2001 else -7
            exceptionMessage = errors[0].b()
        }
        return NetflixResult.withError(localException, exceptionMessage)
    }

    companion object
}
