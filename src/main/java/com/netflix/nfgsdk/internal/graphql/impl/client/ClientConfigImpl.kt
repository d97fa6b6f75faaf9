package com.netflix.nfgsdk.internal.graphql.impl.client

import com.netflix.mediaclient.service.network.DataRequestSender as NetworkRequestQueue
import com.netflix.nfgsdk.internal.graphql.api.config.ClientConfig
import com.netflix.nfgsdk.internal.graphql.impl.network.engine.NetflixHttpEngine
import kotlinx.coroutines.CoroutineDispatcher
import v3.c_2

/**
 * Container for graphql client configuration.
 * [clientId] - clientId for the sender of request
 * [engine] - the HTTP engine in use
 * [dispatcher] - the coroutine dispatcher for the apollo client, unset by default
 */
internal class ClientConfigImpl(
    private val clientId: String,
    queue: NetworkRequestQueue
) : ClientConfig {
    /**
     * There is one engine per config, built on the given queue. Every client built from this
     * config shares it.
     */
    private val engine: c_2 = NetflixHttpEngine(queue)
    /**
     * Nothing in this class assigns this field, so dispatcher() returns null and
     * NetflixApolloClient falls back to Dispatchers.IO.
     */
    private var dispatcher: CoroutineDispatcher? = null

    override fun clientId(): String {
        return this.clientId
    }

    override fun httpEngine(): c_2 {
        return this.engine
    }

    override fun dispatcher(): CoroutineDispatcher? {
        return this.dispatcher
    }
}
