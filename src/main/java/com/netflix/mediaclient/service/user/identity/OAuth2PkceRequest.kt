/*
 * Starts an OAuth 2.0 PKCE exchange with one GraphQL mutation and turns the reply into a
 * PkceResult. fetch sends batteryQuery tagged with requestId. It accepts the reply only when both
 * state and authorize_url are present, and otherwise returns an OAUTH2_PKCE_ERROR or NETWORK_ERROR
 * result instead of throwing. Every failure goes through reportFailure, which writes the log and a
 * SignedInFailedWithErrors event carrying the same requestId.
 */
package com.netflix.mediaclient.service.user.identity

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.network.volley.request.priority.RequestPriority
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.OAuth2PKCEMutation as OAuth2PkceQuery
import java.util.UUID

/**
 * Request for an OAuth 2.0 PKCE handshake (code challenge / state / authorization URL).
 */
class OAuth2PkceRequest(
    private val graphQl: GraphQlClient,
    private val logger: ClLogger,
    private val requestId: String = UUID.randomUUID().toString()
) {
    /**
     * With StatusCode.OK, state and authorizationUrl are non-null, but codeChallenge can still be
     * null. An error result holds whatever fields the server returned, or all nulls after an
     * exception.
     */
    data class PkceResult(
        val statusCode: StatusCode,
        val codeChallenge: String?,
        val state: String?,
        val authorizationUrl: String?
    )

    /**
     * This is a public var, so the mutation can be replaced before fetch is called. fetch reads it
     * at call time.
     */
    var batteryQuery: OAuth2PkceQuery = OAuth2PkceQuery()

    /**
     * The "requestID=" entry lets a logged failure be matched to the request fetch sent. The
     * exception's stack trace is attached as text.
     */
    private fun reportFailure(status: StatusCode, e: Exception) {
        Log.errorWithThrowable(TAG, e, status.toString())
        logger.log(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.name,
                    status.value.toString(),
                    true,
                    Log.getStackTraceString(e),
                    arrayOf("requestID=$requestId")
                ),
                AuthType.oAuth2
            )
        )
    }

    suspend fun fetch(): PkceResult {
        return try {
            val response = graphQl.executeMutation(batteryQuery, RequestPriority.NORMAL, null, false, requestId)
            val data = response.dataOrThrow()
            val oauth2Pkce = data.oAuth2PKCEInit.onOAuth2PKCEInitOutcome

            // For example, if state is present but authorize_url is null, the result is
            // OAUTH2_PKCE_ERROR with state and codeChallenge still filled in.
            if (oauth2Pkce.state != null && oauth2Pkce.authorize_url != null) {
                PkceResult(
                    statusCode = StatusCode.OK,
                    codeChallenge = oauth2Pkce.codeChallenge,
                    state = oauth2Pkce.state,
                    authorizationUrl = oauth2Pkce.authorize_url
                )
            } else {
                val result = PkceResult(
                    statusCode = StatusCode.OAUTH2_PKCE_ERROR,
                    codeChallenge = oauth2Pkce.codeChallenge,
                    state = oauth2Pkce.state,
                    authorizationUrl = oauth2Pkce.authorize_url
                )
                // The IllegalStateException only carries a message and stack trace into the
                // report. It is never thrown, so fetch still returns this result.
                reportFailure(result.statusCode, IllegalStateException("Missing required fields in PKCE result $result"))
                result
            }
        } catch (e: Exception) {
            // Only ApolloNetworkException counts as a network error; any other exception
            // becomes OAUTH2_PKCE_ERROR.
            val statusCode = if (e is ApolloNetworkException) {
                StatusCode.NETWORK_ERROR
            } else {
                StatusCode.OAUTH2_PKCE_ERROR
            }
            reportFailure(statusCode, e)
            PkceResult(statusCode = statusCode, codeChallenge = null, state = null, authorizationUrl = null)
        }
    }

    companion object {
        private const val TAG = "nf_OAuth2PkceRequest"
    }
}
