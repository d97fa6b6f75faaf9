/*
 * Builds, once and in the constructor, the ApolloClient exposed as apolloClient, using a
 * ClientConfig. Its transport composes requests with the config's client id and sends them through
 * the config's HTTP engine. The QoE tracker's HTTP interceptor is added when a tracker exists. On
 * the client itself, a PersistedQueryInterceptor is added with POST for both of its arguments.
 */
package com.netflix.nfgsdk.internal.graphql.impl.client

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.http.HttpMethod
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as LogTagHolder
import com.netflix.nfgsdk.internal.graphql.api.config.ClientConfig
import com.netflix.nfgsdk.internal.graphql.impl.request.ClientIdInterceptor
import com.netflix.nfgsdk.internal.graphql.impl.request.PersistedQueryInterceptor as HttpMethodSelector
import com.netflix.nfgsdk.internal.qoe.api.QoeService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import com.apollographql.apollo.network.http.HttpNetworkTransport as g_2

internal class NetflixApolloClient(private val config: ClientConfig) {
    /**
     * Falls back to Dispatchers.IO when the config gives none. It is declared before the init
     * block that reads it, so it is already set when the builder uses it.
     */
    @JvmField
    var dispatcher: CoroutineDispatcher = config.dispatcher() ?: Dispatchers.IO

    init {
        Log.log(getLogTag(), "Building ApolloClient")
    }

    /**
     * Constructs the instance of the apollo client used for all requests.
     */
    val apolloClient: ApolloClient

    init {
        // The dispatcher is the config's, or IO if none was provided.
        var apolloClientBuilder = ApolloClient.Builder()
            .dispatcher(dispatcher)

        val engine = g_2.Builder()
        engine.httpRequestComposer(ClientIdInterceptor(config.clientId()))
        engine.httpEngine(config.httpEngine())

        // Add the QoE interceptor if provided
        QoeService.getInstance()?.getGraphQLTracker()?.let { interceptor ->
            engine.addInterceptor(interceptor.httpInterceptor())
        }

        // The transport is built only after the optional interceptor has been added, so the
        // interceptor is included in it.
        apolloClientBuilder = apolloClientBuilder.networkTransport(engine.build())
        apolloClientBuilder.addInterceptor(
            HttpMethodSelector(
                HttpMethod.Post,
                HttpMethod.Post
            )
        )

        this.apolloClient = apolloClientBuilder.build()
    }

    companion object : LogTagHolder("NetflixApolloClient")
}
