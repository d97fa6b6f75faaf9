/*
 * Sends an SSO token through a GraphQL mutation and turns the reply into an SSOLoginResult holding
 * account data and a status. consume runs the mutation stored in request and branches on the
 * typename of ngpSSOLogin. A success fragment becomes AccountData with an OK status. A failure
 * fragment's cause is mapped by statusFor to a NetflixStatus and logged as a
 * SignedInFailedWithErrors event. Every other outcome, including exceptions, goes through
 * errorResult, which picks a network or internal error status and logs the same event.
 */
package com.netflix.mediaclient.service.user.sso

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData
import com.netflix.mediaclient.service.webclient.model.leafs.game.AccountDataParser as AccountDataConverter
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSSOLoginMutation as ConsumeSsoTokenQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleError
import com.netflix.nfgsdk.internal.graphql.data.type.ServePlayerAutoGenHandle
import com.netflix.nfgsdk.internal.graphql.data.type.ShowShareModalEnd

/**
 * Call (execute) SSO Token consumption and parse response.
 */
internal class SsoConsumer(
    private val token: String,
    private val deviceId: String?,
    private val graphQl: GraphQlClient,
    private val clLogger: ClLogger
) {
    /**
     * Built once at construction from token, deviceId and PresenceInfo.SQUARE_320. It is a public
     * mutable field, so consume sends whatever value it holds at call time.
     */
    @JvmField
    var request = ConsumeSsoTokenQuery(token, PresenceInfo.SQUARE_320, deviceId)

    /**
     * Returns a result instead of throwing for any Exception. accountData is non-null only on the
     * success branch.
     */
    suspend fun consume(): SSOLoginResult {
        try {
            // dataOrThrow throws when the response carries no data. The catch turns that into
            // errorResult(e), which gives an internal error status unless the exception is an
            // ApolloNetworkException.
            val response = graphQl.mutate(request)
            with(response.dataOrThrow()) {
                // A null ngpSSOLogin gives a null typename. That lands in the else branch, which
                // logs "Unknown return type null" and falls through to the generic error.
                when (ngpSSOLogin?.__typename) {
                    ShowShareModalEnd.type.name -> {
                        // When the typename matches but the success fragment is null, nothing is returned
                        // here and the generic error result follows.
                        ngpSSOLogin?.onNGPSSOLoginSuccess?.let { data ->
                            return SSOLoginResult(
                                AccountDataConverter.toAccountData(data.account.accountFields),
                                CommonStatus.OK
                            )
                        }
                    }
                    // If the typename matches but the failure fragment is null, nothing is
                    // returned here and the generic error result follows.
                    ServePlayerAutoGenHandle.type.name -> {
                        ngpSSOLogin?.onNGPSSOLoginFailure?.let {
                            // The cause picks the status code, and a present localized string
                            // becomes its display message. For example, TOKEN_INVALID gives
                            // CONSUME_SSO_TOKEN_INVALID.
                            val status = statusFor(it.cause, it.localizedString)
                            Log.warn(
                                "nf_sso_ConsumeSSO",
                                "got error. cause=${it.cause.rawValue} " +
                                    "status=$status"
                            )
                            // Records the cause's enum name together with the numeric status code
                            // as a string.
                            val error = ErrorDetails(
                                it.cause.name,
                                "${status.getStatusCode().getValue()}",
                                null,
                                null,
                                null
                            )
                            clLogger.log(
                                SignedInFailedWithErrors(
                                    error,
                                    AuthType.sso
                                )
                            )
                            return SSOLoginResult(
                                accountData = null,
                                status = status
                            )
                        }
                    }
                    else -> {
                        Log.warn(
                            "nf_sso_ConsumeSSO",
                            "Unknown return type ${ngpSSOLogin?.__typename}"
                        )
                    }
                }
            }

            // Reached when no branch returned, either from an unmatched typename or a null
            // fragment. The null argument yields INTERNAL_ERROR.
            return errorResult(null)
        } catch (e: Exception) {
            return errorResult(e)
        }
    }

    /**
     * Shared by the no-match path, where e is null, and by the catch path. Both log and build the
     * result the same way.
     */
    private fun errorResult(e: Exception?): SSOLoginResult {
        // Becomes an empty string when there is no exception or the exception has no localized
        // message.
        val loggerError = e?.localizedMessage ?: ""
        Log.error("nf_sso_ConsumeSSO", loggerError, e)
        // Only ApolloNetworkException maps to NETWORK_ERROR. A null e and every other exception
        // give CommonStatus.INTERNAL_ERROR.
        val status = when (e) {
            is ApolloNetworkException -> {
                NetflixStatus(StatusCode.NETWORK_ERROR)
            }
            else -> {
                CommonStatus.INTERNAL_ERROR
            }
        }
        // The first field is the exception message or, without one, the status code's name. The
        // stack trace is null when e is null.
        val error = ErrorDetails(
            "${e?.message ?: status.getStatusCode().name}",
            "${status.getStatusCode().getValue()}",
            null,
            e?.stackTraceToString(),
            null
        )
        clLogger.log(
            SignedInFailedWithErrors(
                error,
                AuthType.sso
            )
        )
        return SSOLoginResult(
            accountData = null,
            status = status
        )
    }

    /**
     * accountData is null on every failure. status tells callers which case occurred.
     */
    data class SSOLoginResult(
        val accountData: AccountData?,
        val status: Status
    )

    companion object {
        /**
         * Maps three known causes to their own status codes. Every other cause gets
         * USER_SIGNIN_FAILURE_DEFAULT.
         */
        private fun statusFor(error: SavePlayerHandleError, details: ConsumeSsoTokenQuery.LocalizedString?): NetflixStatus {
            val status = when (error) {
                SavePlayerHandleError.INELIGIBLE -> {
                    NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE)
                }
                SavePlayerHandleError.TOKEN_INVALID -> {
                    NetflixStatus(StatusCode.CONSUME_SSO_TOKEN_INVALID)
                }
                SavePlayerHandleError.APP_UPDATE_REQUIRED -> {
                    NetflixStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED)
                }
                else -> {
                    NetflixStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT)
                }
            }.apply {
                // When the server sends a localized string, it replaces the status message and
                // marks it for display. A null string or null value leaves the default message.
                details?.value?.let {
                    setMessage(it)
                    setDisplayMessage(true)
                }
            }
            return status
        }
    }
}
