/*
 * Runs an OAuth2 login mutation through the GraphQL client and turns every outcome into a
 * LoginResult. The constructor builds the mutation once from the login params, and login() sends
 * it. A thrown exception or a failing response goes through handleError or reportError, which log
 * an auth ErrorOccurred event tagged with requestId and sessionId and then return a LoginResult
 * holding only a status. Only a response whose typename matches LoginSuccess and whose account has
 * the required fields gives an OK result with account data.
 */
package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.DefaultApolloException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.ProfileIconSize as ImageSize
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.request.LoginResult
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataParser
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.OAuth2LoginMutation as Oauth2LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo as ImageSizeType
import com.netflix.nfgsdk.internal.graphql.data.type.EditProfile as LoginSuccess
import com.netflix.nfgsdk.internal.graphql.impl.ResponseErrors
import java.util.UUID

/**
 * Issues the OAuth2 login mutation and returns its outcome as a [LoginResult];
 * failures are also logged as error events.
 */
class OAuth2LoginRequest(
    private val client: GraphQLClient,
    private val logger: ClLogger,
    loginParams: LoginParams.OAuth2LoginParams,
    private val sessionId: String?,
    private val requestId: String? = UUID.randomUUID().toString()
) {
    /**
     * Built once in init and reused by login(); handleError also reads its name for the log line.
     */
    var mutation: Oauth2LoginMutation

    init {
        val authorizationCode = loginParams.authCode
        val redirectUri = loginParams.state
        // Falls back to the 320 size when no image size was requested
        val imageSize = ImageSizeType.fromRawValue(loginParams.profileIconSize?.rawValue ?: ImageSize.SIZE_320.rawValue)
        mutation = Oauth2LoginMutation(authorizationCode, redirectUri, imageSize)
    }

    /**
     * Sends an auth ErrorOccurred event with the status code's name and numeric value and the
     * stack trace of e, which is null for field and typename failures. It returns a LoginResult
     * holding only the status, so failure results never carry account data.
     */
    private fun reportError(status: Status, message: String?, e: Exception?) : LoginResult {
        logger.log(
            ErrorOccurred(
                message,
                ErrorType.auth,
                requestId,
                ErrorDetails(status.statusCode.name, status.statusCode.value.toString(), false, Log.getStackTraceString(e), null),
                sessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )
        return LoginResult(status)
    }

    suspend fun login(): LoginResult {
        // Kept in its own try so transport failures go to handleError before any response field is
        // read.
        val response = try {
            client.mutate(mutation)
        } catch (e: Exception) {
            return handleError(e)
        }
        return try {
            // GraphQL errors take precedence over any data in the response; wrapping them in
            // DefaultApolloException gives reportError a stack trace to log.
            if (response.hasErrors()) {
                Log.e("nf_OAuth2LoginRequest", "Login failed: ${response.errors}")
                return reportError(CommonStatus.FAILURE, ResponseErrors.getErrorMessage(response), DefaultApolloException("${response.errors}"))
            } else {
                val data = response.data?.oAuth2Login
                // Worked out before branching, so both the MISSING_FIELDS and unknown-type reports
                // pass on whatever error message the response holds.
                val message = ResponseErrors.getErrorMessage(response)
                // Null data or any other typename falls through to the FAILURE branch below.
                if (data != null && data.__typename == LoginSuccess.getValue().name) {
                    val success = data.onOAuth2LoginOutcome
                    // Checked first so toAccountData is only called on account fields that have
                    // what it needs.
                    if (AccountDataParser.hasRequiredFields(success.account.accountFields)) {
                        val accountData = AccountDataParser.toAccountData(success.account.accountFields)
                        Log.d("nf_OAuth2LoginRequest", "onLoginSuccess: accountData: $accountData")
                        return LoginResult(CommonStatus.OK, accountData)
                    } else {
                        Log.e("nf_OAuth2LoginRequest", "Login failed: missing critical fields $data")
                        return reportError(CommonStatus.MISSING_FIELDS, message, null)
                    }
                } else {
                    Log.e("nf_OAuth2LoginRequest", "Login failed: unknown return type: ${data?.__typename}")
                    return reportError(CommonStatus.FAILURE, message, null)
                }
            }
        } catch (e: Exception) {
            // Also catches exceptions thrown while parsing the response, such as from
            // toAccountData, and reports them like transport failures.
            handleError(e)
        }
    }

    private fun handleError(e: Exception): LoginResult {
        Log.error("nf_OAuth2LoginRequest", e, "Exception during ${mutation.name()}")
        // Only ApolloNetworkException maps to NETWORK_ERROR; every other exception becomes
        // FAILURE, reported with no message.
        val status = when (e) {
            is ApolloNetworkException -> CommonStatus.NETWORK_ERROR
            else -> CommonStatus.FAILURE
        }
        return reportError(status, message = null, e = e)
    }

    companion object
}
