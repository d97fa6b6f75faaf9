/*
 * Declares the hooks around one GraphQL request: beginTrace yields a trace id, possibly null, that
 * the later hooks receive, and httpInterceptor lets the tracker see the HTTP exchange.
 */
package com.netflix.nfgsdk.internal.qoe.api.graphql

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.network.http.HttpInterceptor

/**
 * QoE tracing of GraphQL requests.
 */
interface GraphQLQoeTracker {
    fun beginTrace(call: ApolloCall<*>): String?

    fun onRequestStarted(traceId: String?, operationName: String)

    fun onResponse(call: ApolloCall<*>, response: ApolloResponse<*>, traceId: String?)

    fun onRequestFinished(traceId: String?, operationName: String)

    fun httpInterceptor(): HttpInterceptor
}
