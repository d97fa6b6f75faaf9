/*
 * Runs GraphQL queries and mutations through the Apollo client held by metrics, adding Netflix
 * headers to each request and reporting its lifecycle to the optional tracker in config. Both
 * public methods build a request and pass it to applyHeaders. That method may begin a trace and
 * returns its id. The request and id then go to executeRequest, which runs the request and reports
 * to the tracker under that id. When config is null, no trace starts and no tracing headers are
 * sent.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.api.m0_2
import com.apollographql.apollo.api.s0_2
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.netflix.mediaclient.network.volley.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.impl.client.NetflixApolloClient
import com.netflix.nfgsdk.internal.qoe.api.QoeService
import com.netflix.nfgsdk.internal.qoe.api.graphql.GraphQLQoeTracker
import l3.a_2

internal class GraphQLClientImpl(
    private val metrics: NetflixApolloClient,
    private val config: GraphQLQoeTracker? = QoeService.getInstance()?.getGraphQLTracker()
) : GraphQLClient {

    /**
     * Adds the Netflix headers to the request and returns the tracing id, if one was created.
     */
    private fun <O : Operation.Data> applyHeaders(
        request: a_2<O>,
        profileGuid: String?,
        syntheticRequestId: String?,
        priority: RequestPriority?
    ): String? {
        // beginTrace runs before any header is added. When its id is non-null, the id fills both
        // tracing headers below and is returned for executeRequest's callbacks.
        val tracingId = config?.beginTrace(request)
        // Priority is written with toString, so every request carries this header, and queries
        // always pass NORMAL. Every request is also set to POST.
        request
            .addHttpHeader("X-Netflix-Internal-Volley-Priority", priority.toString())
            .httpMethod(HttpMethod.Post)
        if (tracingId != null) {
            request
                .addHttpHeader("X-Netflix.tracing.cl.userActionId", tracingId)
                .addHttpHeader("X-Netflix.request.toplevel.uuid", tracingId)
        }
        // A null or empty profile guid or synthetic request id adds no header.
        if (!profileGuid.isNullOrEmpty()) {
            request.addHttpHeader("X-Netflix-Internal-Profile-Guid", profileGuid)
        }
        if (!syntheticRequestId.isNullOrEmpty()) {
            request.addHttpHeader("X-Netflix.request.uuid", syntheticRequestId)
        }
        return tracingId
    }

    /**
     * The tracker callbacks surround execute: started before it, then response and finished after
     * it returns. All are keyed by the tracing id, which may be null.
     */
    private suspend fun <O : Operation.Data> executeRequest(request: a_2<O>, tracingId: String?): e_2<O> {
        val operationName = request.operation.name()
        config?.onRequestStarted(tracingId, operationName)
        val response = request.execute()
        config?.onResponse(request, response, tracingId)
        config?.onRequestFinished(tracingId, operationName)
        return response
    }

    override suspend fun <Q : Query.Data> executeQuery(query: s0_2<Q>, profileGuid: String?, syntheticRequestId: String?): e_2<Q> {
        val request = metrics.apolloClient.query(query)
        val tracingId = applyHeaders(
            request,
            profileGuid,
            syntheticRequestId,
            RequestPriority.NORMAL
        )
        return executeRequest(request, tracingId)
    }

    override suspend fun <M : Mutation.Data> executeMutation(
        mutation: m0_2<M>,
        priority: RequestPriority?,
        profileGuid: String?,
        requestUserTokens: Boolean,
        syntheticRequestId: String?
    ): e_2<M> {
        val request = metrics.apolloClient.mutation(mutation)
        // This header is added only when the caller asks for user tokens, and only on mutations.
        if (requestUserTokens) {
            request.addHttpHeader("X-Netflix-Internal-Request-User-Tokens", "true")
        }
        val tracingId = applyHeaders(
            request,
            profileGuid,
            syntheticRequestId,
            priority
        )
        return executeRequest(request, tracingId)
    }
}
