/*
 * Extends the request sender with the network agent's timeout, its queue factory, its web client
 * auth and its GraphQL client, all read as properties.
 */
package com.netflix.mediaclient.service.network

import com.netflix.mediaclient.net.RequestQueueFactory
import com.netflix.mediaclient.service.webclient.WebClientAuth
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient

/**
 * The network agent as other agents see it: it sends data requests and holds the GraphQL client.
 */
interface NetworkRequestAgent : DataRequestSender {
    val timeout: Int
    val config: RequestQueueFactory
    val webClient: WebClientAuth
    val graphQl: GraphQLClient

    /** The name some callers use for [graphQl]. */
    val graphQlClient: GraphQLClient
        get() = graphQl
}
