/*
 * Sends the signup account confirm mutation with the stored parameters and input fields, and
 * reduces the reply to an Outcome. A reply with both a signup flow state and an account becomes
 * Success through Outcome.Results.onSuccess. A reply missing either becomes a MISSING_DATA
 * Failure. Any Exception is logged, reported as an identity ErrorOccurred event with the game
 * session id and SDK type, and returned as a Failure through Outcome.Results.onFailure.
 */
package com.netflix.mediaclient.service.user.requests

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogBuilder
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as CodeStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus as StatusConstants
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient as GraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupAccountConfirmMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo

class SignupAccountConfirmRequest(
    var context: Context,
    var client: GraphQlClient,
    var primaryParam: String,
    var secondaryParam: String,
    private val inputFields: NGPSignupAccountConfirmInputFields
) {


    /**
     * Every Failure built in this class carries a null signupFlowState, while a Success may still
     * carry null accountFields.
     */
    sealed interface Outcome {
        data class Success(val signupFlowState: SignupFlowState?, val accountFields: AccountFields?): Outcome
        data class Failure(val status: Status, val signupFlowState: SignupFlowState?): Outcome

        object Results {
            /**
             * Logs the status as a warning and wraps it in a Failure with no flow state.
             */
            fun onFailure(status: Status): Outcome {
                Log.logWarning(Tag.getLogTag(), "NgpSignupAccountConfirmMutation: onFailure $status")
                return Failure(status, null)
            }
            /**
             * A null flow state gives a MISSING_DATA Failure instead of a Success, so a Success
             * built here always has a non-null signupFlowState.
             */
            fun onSuccess(signupFlowState: SignupFlowState?, accountFields: AccountFields?): Outcome {
                if (signupFlowState == null) {
                    Log.logWarning(Tag.getLogTag(), "NgpSignupAccountConfirmMutation signupFlowState is missing")
                    return Failure(StatusConstants.MISSING_DATA, null)
                } else {
                    Log.logDebug(Tag.getLogTag(), "NgpSignupAccountConfirmMutation signupFlowState: $signupFlowState")

                    return Success(signupFlowState = signupFlowState, accountFields = accountFields)
                }
            }
        }
    }

    /**
     * The companion doubles as the default log tag for messages from this class.
     */
    companion object Tag : LogTag("nf_signupAccountConfirmRequest")

    suspend fun execute(): Outcome = try {
        /**
         * Argument order follows the mutation's constructor: primaryParam, the input fields, a
         * fixed PresenceInfo value, then secondaryParam.
         */
        val mutation = NgpSignupAccountConfirmMutation(
            primaryParam, inputFields,
            PresenceInfo.SQUARE_320,
            secondaryParam
        )
        val response = client.mutate(mutation)
        val signupFlowState = response.data?.ngpSignupAccountConfirm?.signupFlowState
        val details = response.data?.ngpSignupAccountConfirm?.account

        /**
         * Both parts must be present. Because signupFlowState is non-null past this check,
         * onSuccess below always yields Success.
         */
        if (signupFlowState == null || details == null) {
            Log.logWarning(Tag.getLogTag(), "NgpSignupAccountConfirmMutation is missing data")
            Outcome.Failure(StatusConstants.MISSING_DATA, null)
        } else {
            Outcome.Results.onSuccess(signupFlowState = signupFlowState, accountFields = details.accountFields)
        }
    } catch (e: Exception) {
        val logBuilder = LogBuilder()
        logBuilder.withMessage("Exception during execute")
        logBuilder.withThrowable(e)
        // Falls back to this request's tag when the builder carries none.
        val logTag = logBuilder.getTag() ?: Tag.getLogTag()
        if (logBuilder.getThrowable() != null) {
            Log.logThrowable(logTag, logBuilder.getThrowable()!!, logBuilder.getMessage())
        } else if (logBuilder.getMessage() != null) {
            Log.logWarning(logTag, logBuilder.getMessage()!!)
        }

        // Any exception defaults to the bad-response code, and only an ApolloNetworkException is
        // reported as NETWORK_ERROR.
        var errorStatus = StatusCode.NGP_SIGNUP_ACCOUNT_CONFIRM_BAD_RESPONSE
        if (e is ApolloNetworkException) {
            errorStatus = StatusCode.NETWORK_ERROR
        }

        // The event reports the code's name and its toString form, plus the platform's current
        // gamePlaySessionId and gameSdkType.
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.identity,
                null,
                ErrorDetails(errorStatus.name, errorStatus.toString(), null, null, null),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )

        // The chosen StatusCode is wrapped as a Status so this Failure matches the other failure
        // paths.
        Outcome.Results.onFailure(CodeStatus(errorStatus))
    }
}
