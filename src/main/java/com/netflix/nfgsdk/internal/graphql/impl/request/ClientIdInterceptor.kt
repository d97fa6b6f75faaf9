/*
 * Builds every outgoing HTTP request for an Apollo operation by letting Apollo's default composer
 * produce the body and method, then copying the result and adding the client id header to it.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.DefaultHttpRequestComposer
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpRequestComposer

/**
 * Composes each operation's HTTP request (a JSON body) and names the sending client in a header.
 * The address is left empty: the request goes out through the Netflix HTTP engine, which sends it
 * to the endpoint of its own setting.
 */
internal class ClientIdInterceptor(private val clientId: String) : HttpRequestComposer {
    /**
     * One composer, built once and reused for every request.
     */
    private val composer = DefaultHttpRequestComposer("")

    override fun <D : Operation.Data> compose(apolloRequest: ApolloRequest<D>): HttpRequest =
        composer.compose(apolloRequest).newBuilder().addHeader("X-Netflix-Client-Id", clientId).build()
}
