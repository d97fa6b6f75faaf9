/*
 * Hands out one fixed tracker whose every hook looks up the current data collector and forwards to
 * it. When there is no collector, the hooks do nothing, beginTrace returns null and the
 * interceptor passes the request straight on, so requests still run, untraced.
 */
package com.netflix.nfgsdk.internal.qoe.impl

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import com.netflix.nfgsdk.internal.qoe.api.QoeProvider
import com.netflix.nfgsdk.internal.qoe.api.QoeService
import com.netflix.nfgsdk.internal.qoe.api.graphql.GraphQLQoeTracker

/**
 * The QoE service the platform's GraphQL client is built with. The client takes its tracker once,
 * when it is made, before QoE has started; so each call is handed on to the data collector of the
 * QoE provider as it stands then, and goes untraced while there is none (QoE not started, or
 * network data not sampled in this session).
 */
object CurrentQoeService : QoeService {
    private val tracker = object : GraphQLQoeTracker {
        // Looked up on every hook rather than cached, so a collector that appears or goes away
        // later takes effect from the next call.
        private fun collector() = QoeProvider.getCurrent()?.dataCollector

        // A request begun with no collector carries a null trace id, and DefaultDataCollector
        // skips a null id in its own hooks.
        override fun beginTrace(call: ApolloCall<*>): String? = collector()?.beginTrace(call)

        override fun onRequestStarted(traceId: String?, operationName: String) {
            collector()?.onRequestStarted(traceId, operationName)
        }

        override fun onResponse(call: ApolloCall<*>, response: ApolloResponse<*>, traceId: String?) {
            collector()?.onResponse(call, response, traceId)
        }

        override fun onRequestFinished(traceId: String?, operationName: String) {
            collector()?.onRequestFinished(traceId, operationName)
        }

        override fun httpInterceptor(): HttpInterceptor = object : HttpInterceptor {
            // intercept always returns a response, so the elvis fallback applies only when there
            // is no collector.
            override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse =
                collector()?.httpInterceptor()?.intercept(request, chain) ?: chain.proceed(request)
        }
    }

    override fun getGraphQLTracker(): GraphQLQoeTracker = tracker
}
