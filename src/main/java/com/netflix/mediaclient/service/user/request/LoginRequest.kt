/*
 * Builds a login GraphQL mutation once from native login parameters and an email, runs it on the
 * IO dispatcher, and reduces the reply to a LoginResult. The init block assembles the mutation.
 * login() sends it, reports any GraphQL errors as an ErrorOccurred event through logErrorEvent,
 * and then passes the ngpLogin payload to parseResponse, which picks a result by the payload's
 * __typename. ErrorStatusMapper turns a failure cause and an optional server message into a
 * Status, and both the event and the result use it. Apollo exceptions become network or
 * bad-response statuses instead of propagating.
 */
package com.netflix.mediaclient.service.user.request

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as SimpleStatus
import com.netflix.mediaclient.android.app.CommonStatus as StandardStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.ProfileIconSize as IconSize
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataParser
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation as LoginMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult as ClientInfoInput
import com.netflix.nfgsdk.internal.graphql.data.type.ErrorDetails
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo as ImageSize
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials as LoginCredentialsInput
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailure as LoginFailed
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceCategory as LoginSucceeded
import com.netflix.nfgsdk.internal.graphql.data.type.BridgeMessage as SignupRequired
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginRequest(
    private val client: GraphQLClient,
    params: LoginParams.NativeLoginParams,
    private val email: String
) {

    /**
     * Built once in init and reused by every login() call, so the credentials and options stay
     * fixed for the life of this object.
     */
    private val proc: LoginMutation

    init {
        // Optional.presentIfNotNull leaves a null countryCode absent from the input rather than
        // sending an explicit null.
        val bucket: LoginCredentialsInput = with(params) {
            LoginCredentialsInput(
                id,
                password,
                Optional.presentIfNotNull(countryCode)
            )
        }
        // The three recaptcha values are optional independently, so any subset of them may be null
        // and omitted.
        val cpuSet: ClientInfoInput = with(params) {
            ClientInfoInput(
                Optional.presentIfNotNull(recaptchaResponseToken),
                Optional.presentIfNotNull(recaptchaError),
                Optional.presentIfNotNull(recaptchaResponseTime)
            )
        }
        // With no profileIconSize given, SIZE_320's raw value is used, and fromRawValue converts
        // that raw value into the generated ImageSize type.
        val metric: ImageSize = ImageSize.fromRawValue(
            params.profileIconSize?.value ?: IconSize.SIZE_320.value
        )
        proc = LoginMutation(bucket, cpuSet, metric, email)
    }

    /**
     * GraphQL errors in the response only trigger logging, so a response that has both errors and
     * data still goes to parseResponse and can succeed. Only ApolloException is caught here; any
     * other exception reaches the caller.
     */
    suspend fun login(): LoginResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = client.mutate(proc)
                if (response.hasErrors()) {
                    logErrorEvent(response)
                }
                return@withContext parseResponse(
                    response.data
                        ?.ngpLogin
                )
            } catch (e: ApolloException) {
                Log.e("nf_loginRequest", "ApolloException ${e.localizedMessage}")
                // An ApolloNetworkException maps to NET_GENERAL_NETWORK_ERROR. Any other
                // ApolloException maps to USER_SIGNIN_AUI_DGS_BAD_RESPONSE, with no account data.
                val statusCode =
                    if (e is ApolloNetworkException) {
                        StatusCode.NET_GENERAL_NETWORK_ERROR
                    } else {
                        StatusCode.USER_SIGNIN_AUI_DGS_BAD_RESPONSE
                    }
                return@withContext LoginResult(status = SimpleStatus(statusCode), accountData = null)
            }
        }
    }

    /**
     * Derives a status for the event from the payload typename. A succeeded typename gives OK, and
     * a failed typename with onLoginFailure gives the mapped cause. Everything else gives
     * UNKNOWN_ERROR, including null data and the signup-required typename. The repeated hasErrors
     * check keeps this method a no-op if it is called on an error-free response.
     */
    private fun logErrorEvent(response: ApolloResponse<LoginMutation.Data>) {
        if (response.hasErrors()) {
            val nflxStatus: Status =
                response.data
                    ?.ngpLogin
                    ?.let {
                        val typeName = it.__typename
                        when (typeName) {
                            LoginSucceeded.type.name ->
                                StandardStatus.OK
                            LoginFailed.all.name ->
                                it.onLoginFailure?.let { status -> ErrorStatusMapper.map(status.cause, status.message) }?:
                                StandardStatus.UNKNOWN_ERROR
                            else ->
                                StandardStatus.UNKNOWN_ERROR
                        }
                    }?:
                    StandardStatus.UNKNOWN_ERROR

            // The event records the status code's name, the numeric value as a string and the raw
            // GraphQL error list, tagged with the current game play session id and SDK type.
            val logEvent =
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                com.netflix.cl.model.ErrorDetails(
                    nflxStatus.statusCode.name,
                    nflxStatus.statusCode.value.toString(),
                    null,
                    response.errors.toString(),
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId(),
                NetflixPlatformProvider.getGameSdkType(),
                null
            )

            Logger.logEvent(logEvent)
        }
    }

    private fun parseResponse(
        loginData: LoginMutation.NgpLogin?
    ): LoginResult {
        // A null payload, meaning there is no data or no ngpLogin field, gives UNKNOWN_ERROR.
        if (loginData == null) {
            Log.e("nf_loginRequest", "Login failed: no data from server")
            return LoginResult(status = StandardStatus.UNKNOWN_ERROR, accountData = null)
        } else {

            when(loginData.__typename) {
                // The typename matched but onLoginSuccess is null, so the result falls to
                // UNKNOWN_ERROR. When the account fields fail hasRequiredFields, the result is
                // INCOMPLETE_RESPONSE instead.
                LoginSucceeded.type.name -> {
                    val loginSuccess = loginData.onLoginSuccess
                    if (loginSuccess != null) {
                        if (AccountDataParser.hasRequiredFields(loginSuccess.account.accountFields)) {
                            val accountData = AccountDataParser.toAccountData(loginSuccess.account.accountFields)
                            Log.i("nf_loginRequest", "onLoginSuccess: accountData: $accountData")
                            return LoginResult(
                                status = StandardStatus.OK,
                                accountData = accountData)
                        } else {
                            Log.e("nf_loginRequest", "Login failed: missing critical fields $loginData")
                            return LoginResult(status = StandardStatus.INCOMPLETE_RESPONSE, accountData = null)
                        }
                    }
                    return LoginResult(status = StandardStatus.UNKNOWN_ERROR, accountData = null)
                }
                // This case returns status OK with null accountData. It differs from a success
                // only by signupRequired carrying the flow state, which is null if any link of the
                // chain is missing. SIGNUP_REQUIRED is used only in the log message.
                SignupRequired.CompositeMetrics().name -> {
                    val signupRequired = loginData.onNGPSignupRequired
                    val status = StandardStatus.SIGNUP_REQUIRED
                    val typeName = loginData.__typename
                    Log.e(
                        "nf_loginRequest", "Login onNGPSignupRequired: $signupRequired.signupRequiredFields.flowState}, typename: $typeName, returned status: ${status.statusCode.name}"
                    )
                    val flowState = signupRequired?.flowState?.signupFlowState
                    return LoginResult(status = StandardStatus.OK, accountData = null, signupRequired = flowState)
                }
                // A failed typename without an onLoginFailure object gives UNKNOWN_ERROR.
                // Otherwise the cause and message decide the status.
                LoginFailed.all.name -> {
                    val signupError = loginData.onLoginFailure
                    if (signupError != null) {
                        val status = ErrorStatusMapper.map(signupError.cause, signupError.message)
                        val typeName = loginData.__typename
                        Log.e(
                            "nf_loginRequest", "Login failed: cause: ${loginData.onLoginFailure?.cause?.value}, typename: $typeName, returned status: ${status.statusCode.name}"
                        )
                        return LoginResult(status = status, accountData = null)
                    }
                    return LoginResult(status = StandardStatus.UNKNOWN_ERROR, accountData = null)
                }
                else -> {
                    // An unrecognised typename does not return here; it falls through to the
                    // UNKNOWN_ERROR result below.
                    Log.e("nf_loginRequest", "Login failed: unknown return type: ${loginData.__typename}")
                }
            }

        }
        // Reached only from the unknown-typename branch, because every other branch returns on its
        // own.
        return LoginResult(status = StandardStatus.UNKNOWN_ERROR, accountData = null, signupRequired = null)

    }

    /**
     * Shared by parseResponse and logErrorEvent, so a given failure cause produces the same status
     * code in both the result and the analytics event.
     */
    companion object ErrorStatusMapper {
        private fun map(details: ErrorDetails, metrics: LoginMutation.Message?): Status {
            // Each listed cause maps to the same-named status code, and any cause not listed
            // becomes LOGIN_FAILED.
            val statusCode = when(details) {
                ErrorDetails.INCORRECT_USER_LOGIN_ID -> StandardStatus.INCORRECT_USER_LOGIN_ID.statusCode
                ErrorDetails.INCORRECT_PASSWORD -> StandardStatus.INCORRECT_PASSWORD.statusCode
                ErrorDetails.INACTIVE_SUBSCRIPTION -> StandardStatus.INACTIVE_SUBSCRIPTION.statusCode
                ErrorDetails.THROTTLING -> StandardStatus.THROTTLING.statusCode
                ErrorDetails.INELIGIBLE -> StandardStatus.INELIGIBLE.statusCode
                ErrorDetails.APP_UPDATE_REQUIRED -> StandardStatus.APP_UPDATE_REQUIRED.statusCode
                ErrorDetails.INCORRECT_PHONE_NUMBER -> StandardStatus.INCORRECT_PHONE_NUMBER.statusCode
                ErrorDetails.UNKNOWN_ERROR -> StandardStatus.UNKNOWN_ERROR.statusCode
                ErrorDetails.ACCOUNT_PASSWORD_NOT_SET -> StandardStatus.ACCOUNT_PASSWORD_NOT_SET.statusCode
                else -> StandardStatus.LOGIN_FAILED.statusCode
            }
            // The server message is stored even when it is null or blank, but it is flagged for
            // display only when it has non-whitespace text. For example, null gives false, "  "
            // gives false, and "Try later" gives true.
            val field = metrics?.value
            return SimpleStatus(statusCode).apply {
                setDisplayMessage(field?.isBlank()?.not() ?: false)
                setMessage(field)
            }
        }
    }

}
