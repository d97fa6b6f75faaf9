/*
 * Sends a guest-account signup mutation for the given email through the GraphQL client and turns
 * the response into a GuestAccountRepository.Result. A Success needs three things together: the
 * signup flow state's mode typename must match SignInSucceeded, the "nf_user_status_loggedin"
 * preference must not be set, and the account fields must include an owner GUID. Every other
 * outcome, including any thrown exception, becomes a Failure carrying a status.
 */
package com.netflix.mediaclient.service.user.request

import android.content.Context
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus as SimpleStatus
import com.netflix.mediaclient.android.app.CommonStatus as StandardStatus
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpSignupCreateGuestAccountMutation as NgpSignupGuestAccountMutation
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo as ImageSize
import com.netflix.nfgsdk.internal.graphql.data.type.SignInSucceeded

class GuestAccountCreator(
    @JvmField var context: Context,
    @JvmField var client: GraphQLClient,
    @JvmField var email: String
) {

    /**
     * Never throws: every path, including a caught exception, yields a Result, so callers only
     * branch on Success or Failure.
     */
    suspend fun createAccount(): GuestAccountRepository.Result {

        return try {
            Log.i("nf_guestaccount_create", "making ngpSignupGuestAccount call")
            val mutation = NgpSignupGuestAccountMutation(ImageSize.SQUARE_320, email)

            val response = client.mutate(mutation)
            val signUpResponse = response.data?.ngpSignupGuestAccount?.signupFlowState
            // If the data, flow state, mode or typename is missing, the safe-call chain yields
            // null and the elvis turns it into false, so a partial response counts as not created.
            val isSuccess = signUpResponse?.mode?.__typename?.equals(
                SignInSucceeded.type.name)
                ?: false

            val accountFields =
                response.data?.ngpSignupGuestAccount?.account?.accountFields
            val ownerGuid = accountFields?.ownerGuid

            Log.d("nf_guestaccount_create", "making call response: %s", response)

            // A successful signup is still reported as GUEST_ACCOUNT_NOT_CREATED when the
            // logged-in preference is already true; an unset preference reads as false.
            if (isSuccess && !PreferenceUtils.getBooleanPref(context, "nf_user_status_loggedin", false)) {
                // Failure still carries signUpResponse, so the caller can inspect the flow state
                // even though no account can be returned.
                if (accountFields == null || ownerGuid == null) {
                    Log.e(GuestAccountRepository.getLogTag(), "NgpCreateGuestAccountRequest is missing data")
                    GuestAccountRepository.Result.Failure(
                        status = StandardStatus.GUEST_ACCOUNT_MISSING_DATA,
                        result = signUpResponse
                    )
                } else {
                    Log.i("nf_guestaccount_create", "suceess, owenerGuid: $ownerGuid, accountFields: $accountFields")
                    GuestAccountRepository.Result.Success(
                        accountCreationResult = signUpResponse,
                        accountFields = accountFields
                    )
                }
            } else {
                Log.i("nf_guestaccount_create", "account is not created")
                GuestAccountRepository.Result.Failure(
                    status = StandardStatus.GUEST_ACCOUNT_NOT_CREATED,
                    result = signUpResponse
                )
            }
        } catch (e: Exception) {
            Log.e("nf_guestaccount_create", "Exception ${e.localizedMessage}")
            // An ApolloNetworkException maps to NETWORK_ERROR and any other exception to
            // NGP_CREATE_GUEST_ACCOUNT_FAILURE; the result is null because there is no response to
            // attach.
            val error = if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.NGP_CREATE_GUEST_ACCOUNT_FAILURE
            val status = SimpleStatus(error)
            GuestAccountRepository.Result.Failure(status = status, result = null)
        }
    }

    companion object
}
