/*
 * Wraps the given TimingEventArgs in a ShowParentalGate, runs the resulting config query through
 * the GraphQL client and returns result() from response.a(); no exception is caught here.
 */
package com.netflix.nfgsdk.internal.e

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.c
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as TimingEventGateQuery
import com.netflix.nfgsdk.internal.graphql.data.type.ShowParentalGate
import com.netflix.nfgsdk.internal.graphql.data.type.TimingEventArgs

class TimingEventGate(private val timingEventArgs: TimingEventArgs,
    private val apolloClient: GraphQLClient) {
    suspend fun fetch(): TimingEventGateQuery.NgpSdkConfig {
        // A new query is built on every call from the args given at construction.
        val query = TimingEventGateQuery(
            ShowParentalGate(Optional.Companion.c(timingEventArgs)))
        val response = apolloClient.execute(query)
        return response.a().result()
    }
}
