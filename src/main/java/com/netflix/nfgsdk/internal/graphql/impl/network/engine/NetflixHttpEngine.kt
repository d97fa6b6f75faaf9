/*
 * Implements c_2 on top of the request queue. execute suspends, wraps the request in a
 * NetflixApolloMslVolleyRequest with a listener and sends it on the queue. The listener resumes
 * the coroutine with a response, or with an exception when the body is missing or the request
 * fails. Cancelling the coroutine cancels the request.
 */
package com.netflix.nfgsdk.internal.graphql.impl.network.engine

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.service.network.DataRequestSender as NetworkRequestQueue
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import m3.f_2
import m3.h_2
import com.apollographql.apollo.api.http.HttpResponse as i_2
import okio.BufferedSource
import v3.c_2
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * The engine for the apollo client to make http requests with the netflix http stack.
 *
 * @property queue Volley request queue
 * @constructor builds an engine which queues on the provided queue
 */
internal class NetflixHttpEngine(private val queue: NetworkRequestQueue) : c_2 {

    /**
     * The engine holds nothing beyond the queue, so dispose does nothing.
     */
    override fun dispose() {
    }

    override suspend fun execute(request: h_2): i_2 {
        return suspendCancellableCoroutine { continuation ->
            val listener = object : NetflixApolloMslVolleyRequest.ResponseListener {

                override fun onResponse(
                    statusCode: Int,
                    headers: List<f_2>,
                    bodySource: BufferedSource?
                ) {
                    // A null body counts as an error, not an empty response, and the message
                    // carries the status, e.g. statusCode = 204.
                    if (bodySource == null) {
                        continuation.resumeWithException(NullPointerException("bodySource was null, statusCode = $statusCode"))
                    } else {
                        continuation.resume(
                            i_2.Builder(statusCode)
                                .body(bodySource)
                                .headers(headers)
                                .build()
                        )
                    }
                }

                override fun onFailure(error: IOException?) {
                    continuation.resumeWithException(
                        ApolloNetworkException("Failed to execute GraphQL http network request", error)
                    )
                }
            }
            val apolloRequest = NetflixApolloMslVolleyRequest(request, listener)
            // A false return goes through the same failure path, so the caller gets an
            // ApolloNetworkException wrapping this IOException instead of suspending forever.
            if (!queue.sendRequest(apolloRequest)) {
                listener.onFailure(IOException("Could not add to queue, likely sending when profile not ready?"))
            }

            continuation.invokeOnCancellation {
                apolloRequest.cancel()
            }
        }
    }
}
