package com.netflix.nfgsdk.internal.e

import com.apollographql.apollo.exception.ApolloException
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.SystemMetricsLogger

class CompositeMetrics(private val apolloClient: GraphQLClient) {

    suspend fun fetch() : String? {
        // Runs the query and returns the text of the first item, or null when the
        // request fails.
        val reply = try {
            val check = SystemMetricsLogger()
            apolloClient.execute(check)
        } catch (e: ApolloException) { return null }

        // Reading the reply can also throw ApolloException, and any null along the chain, such as
        // an empty item list, also gives null.
        val value = try {
            reply.c?.items()?.firstOrNull()?.value()?.text()
        }
        catch (e: ApolloException) { return null }

        return value
    }
}
