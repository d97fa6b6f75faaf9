/*
 * Three accessors describe a client: its id, its Apollo HTTP engine, and a dispatcher that may be
 * null.
 */
package com.netflix.nfgsdk.internal.graphql.api.config

import com.apollographql.apollo.network.http.HttpEngine
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What a GraphQL client is built from.
 */
interface ClientConfig {
    fun clientId(): String

    fun httpEngine(): HttpEngine

    fun dispatcher(): CoroutineDispatcher?
}
