package com.netflix.nfgsdk.internal.e

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.TimingEventGateQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGate
import com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs

/**
 * Each fetch sends a new request with the args fixed at construction.
 */
class TimingEventGate(private val timingEventArgs: TimingEventArgs,
    private val apolloClient: GraphQLClient) {
    suspend fun fetch(): TimingEventGateQuery.Result {
        val query = TimingEventGateQuery(
            ShowParentalGate(Optional.Companion.c(timingEventArgs)))
        // Errors from execute are not caught here and reach the caller.
        val response = apolloClient.execute(query)
        return response.a().result()
    }
}
