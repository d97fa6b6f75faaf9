package com.netflix.mediaclient.util

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.android.volley.NoConnectionError
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.VolleyErrorResult
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object StatusCodeMapper {
    /**
     * 1. Parsing errors are mapped from their message.
     * 2. Parse errors are mapped to RESPONSE_PARSE_ERROR status code.
     * 3. Server errors are mapped to SERVER_ERROR status code.
     * 4. No connection errors are mapped to "NO_CONNECTIVITY" status code.
     * 5. Status code errors keep their own status code.
     * 6. Unknown host, connection and socket timeout failures in the cause are mapped to their NET_* status codes.
     * 7. The rest are mapped to general status code passed in argument.
     */
    @JvmStatic
    fun toErrorResult(error: VolleyError, statusCode: StatusCode?): VolleyErrorResult {
        // statusCode may be null, and it survives only when no branch below maps the error and no
        // java.net cause is found, so the result can carry a null code.
        var actualStatusCode = statusCode
        // Branches are tried in order and the first type match wins, so an error matching several
        // types gets the earliest mapping.
        when(error) {
            is ParsingException ->
                actualStatusCode = ParsingException.statusCodeFor(error.message)
            is ParseException ->
                actualStatusCode = StatusCode.RESPONSE_PARSE_ERROR
            is ServerError ->
                actualStatusCode = StatusCode.SERVER_ERROR
            is NoConnectionError ->
                actualStatusCode = StatusCode.NO_CONNECTIVITY
            is StatusCodeError ->
                actualStatusCode = error.getStatusCode()
            else ->
                actualStatusCode = error.statusCodeOf() ?: actualStatusCode
        }
        Log.d("nf_volleyutils", "getStatus statusCode: $actualStatusCode")
        val result = VolleyErrorResult(actualStatusCode)
        result.setError(error)

        return result
    }

    /**
     * Maps a java.net exception found in the cause, or in the cause's cause, to a status code.
     */
    @JvmStatic
    fun VolleyError.statusCodeOf(): StatusCode? {
        // Only two levels are inspected, direct cause first. For example, a ConnectException
        // wrapped once in an IOException still maps to NET_CONNECTION_EXCEPTION, but deeper causes
        // are ignored.
        return cause?.statusCodeOfCause() ?: cause?.cause?.statusCodeOfCause()
    }

    private fun Throwable.statusCodeOfCause(): StatusCode? {
        return when (this) {
            is UnknownHostException -> StatusCode.NET_UNKNOWN_HOST_EXCEPTION
            is ConnectException -> StatusCode.NET_CONNECTION_EXCEPTION
            is SocketTimeoutException -> StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION
            else -> null
        }
    }

    fun ApolloNetworkException.toStatusCode(): StatusCode {
        // A code is taken only from a StatusCodeError that is the direct cause of an IOException
        // platform cause. Anything else, including a null platform cause, falls back to
        // NET_GENERAL_NETWORK_ERROR.
        val cause = ((this.platformCause as? IOException)?.cause as? StatusCodeError)
        return cause?.getStatusCode()
            ?: StatusCode.NET_GENERAL_NETWORK_ERROR
    }

    /** Call form of [toStatusCode] for callers that pass the exception. */
    @JvmName("statusCodeOf")
    fun toStatusCode(exception: ApolloNetworkException): StatusCode = exception.toStatusCode()
}
