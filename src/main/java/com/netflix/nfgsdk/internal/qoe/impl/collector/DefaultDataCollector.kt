/*
 * Keeps every traced request as an entry of one QoeSession keyed by nonce, and serves both the
 * tracker hooks and the reporter calls from it. A request passes through beginTrace (opens an
 * entry and returns the nonce), onRequestStarted and the HTTP interceptor (set its state),
 * onResponse (error count and any exception), and onRequestFinished (ends and logs it). Whenever
 * the session has no entry for a nonce, that step is skipped.
 */
package com.netflix.nfgsdk.internal.qoe.impl.collector

import android.os.SystemClock
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.qoe.api.collector.DataCollector
import com.netflix.nfgsdk.internal.qoe.api.reporter.QoeReporter
import java.util.UUID
import org.json.JSONObject
import v3.QoeSession

/**
 * The QoE of the SDK's GraphQL requests: each request is traced under a nonce from its start to
 * its end (the nonce travels in the request's tracing header), with the HTTP status its answer
 * came with and the GraphQL errors in it. When a request ends, its QoE is logged as a CL debug
 * event (`qoe` `graphql`: operation, duration, state, errors).
 */
class DefaultDataCollector : DataCollector, QoeReporter {
    private val session = QoeSession()

    override fun startSession(actionName: String) {
        // A random UUID becomes the nonce; it is not handed back to the caller.
        startSession(UUID.randomUUID().toString(), actionName)
    }

    override fun startSession(nonce: String, actionName: String) {
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
        // durations stay correct.
        session.start(nonce, actionName, SystemClock.elapsedRealtime())
    }

    override fun endSession(nonce: String) {
        val operation = session.end(nonce) ?: return
        // For example, a start at 10000 ms and an end at 10350 ms give durationMs 350.
        val payload = JSONObject()
            .put("qoe", "graphql")
            .put("operation", operation.name)
            .put("durationMs", SystemClock.elapsedRealtime() - operation.startMillis)
            .put("state", operation.state)
            .put("errors", operation.errors)
        Log.d(TAG, "%s", payload)
        Logger.logEvent(DebugEvent(payload))
    }

    /**
     * The fresh nonce is returned so it can be passed to the later hooks as the trace id.
     */
    override fun <O : Operation.Data> startOperation(query: ApolloCall<O>): String =
        UUID.randomUUID().toString().also { startSession(it, query.operation.name()) }

    override fun getSession(): QoeSession = session

    override fun setState(state: String) {
        // Targets the session's most recent nonce; nothing happens when it has none.
        session.lastNonce?.let { setState(it, state) }
    }

    override fun setState(nonce: String, state: String) {
        session[nonce]?.state = state
    }

    override fun <O : Operation.Data> completeOperation(operation: ApolloCall<O>, response: ApolloResponse<O>, nonce: String?) {
        val traced = nonce?.let { session[it] } ?: return
        traced.errors = response.errors?.size ?: 0
        // The exception's class name replaces the earlier state, such as an HTTP status, so the
        // class name is what gets logged.
        if (response.exception != null) traced.state = response.exception!!.javaClass.simpleName
    }

    override fun beginTrace(call: ApolloCall<*>): String? = startOperation(call)

    override fun onRequestStarted(traceId: String?, operationName: String) {
        traceId?.let { setState(it, "sent") }
    }

    override fun onResponse(call: ApolloCall<*>, response: ApolloResponse<*>, traceId: String?) {
        // The unchecked casts only let the generic completeOperation be called; it reads just the
        // error list and the exception.
        @Suppress("UNCHECKED_CAST")
        completeOperation(call as ApolloCall<Operation.Data>, response as ApolloResponse<Operation.Data>, traceId)
    }

    override fun onRequestFinished(traceId: String?, operationName: String) {
        traceId?.let { endSession(it) }
    }

    /** Notes each answer's HTTP status on the request it traces (by the request's tracing header). */
    override fun httpInterceptor(): HttpInterceptor = object : HttpInterceptor {
        override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
            // Matched case-insensitively, as HTTP header names are; a request without the header
            // proceeds untraced.
            val nonce = request.headers.firstOrNull { it.name.equals(TRACING_HEADER, true) }?.value
            val response = chain.proceed(request)
            // Set after proceed returns, so it holds the answer's status; if proceed throws, no
            // state is set.
            nonce?.let { setState(it, "HTTP ${response.statusCode}") }
            return response
        }
    }

    private companion object {
        const val TAG = "nf_qoe_graphql"
        const val TRACING_HEADER = "X-Netflix.tracing.cl.userActionId"
    }
}
