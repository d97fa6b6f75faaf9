/*
 * Wraps the traceId extension on ApolloResponse in an object method; the result may be null, and
 * nothing is cached.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation

/** Call form of the response helpers for callers that take them from an object. */
object ApolloResponseUtils {
    fun <D : Operation.Data> traceId(response: ApolloResponse<D>): String? = response.traceId()
}
