/*
 * Requests the account upgrade configuration through a GraphQL mutation and reports the outcome to
 * a Listener. fetch starts a coroutine on the IO dispatcher and builds the mutation from the
 * current profile's primary language. It runs the mutation with the client and passes the response
 * data to handleData. handleData calls onSuccess only when both the data and its
 * accountUpgradeConfig are present. Exceptions go to handleFailure, which logs and forwards a
 * status. The listener is called from that IO coroutine, not from the thread that called fetch.
 */
package com.netflix.mediaclient.service.user.signup

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions as SignedInFailedWithErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no request state, so a single instance can be fetched again; each call reports to the same
 * listener.
 */
class AccountUpgradeConfigFetcher(
    val context: Context,
    val client: GraphQLClient,
    private val listener: Listener,
) {
    companion object {
        private const val TAG = "nf_signupAccountUpgradeConfig"

        /**
         * Makes exactly one listener call. Null data gives ACCOUNT_UPGRADE_MISSING_DATA, and data
         * without accountUpgradeConfig gives ACCOUNT_UPGRADE_MISSING_CONFIG, so callers can tell
         * the two failures apart.
         */
        private fun handleData(handler: AccountUpgradeConfigFetcher, data: NgpAccountUpgradeMutation.Data?) {
            if (data != null) {
                val accountUpgradeConfig = data.accountUpgradeConfig
                if (accountUpgradeConfig != null) {
                    Log.d(TAG, "NgpAccountUpgradeConfigurationMutation accountUpgradeConfig=$accountUpgradeConfig")
                    handler.listener.onSuccess(data)
                } else {
                    Log.e(TAG, "NgpAccountUpgradeConfigurationMutation is missing ngpSignupInit")
                    handler.listener.onFailure(CommonStatus.ACCOUNT_UPGRADE_MISSING_CONFIG)
                }
            } else {
                Log.e(TAG, "NgpAccountUpgradeConfigurationMutation is missing data")
                handler.listener.onFailure(CommonStatus.ACCOUNT_UPGRADE_MISSING_DATA)
            }
        }

        /**
         * Passes the status through unchanged, after logging it.
         */
        private fun handleFailure(handler: AccountUpgradeConfigFetcher, status: Status) {
            Log.e(TAG, "NgpAccountUpgradeConfigurationMutation: onFailure $status")
            handler.listener.onFailure(status)
        }
    }

    interface Listener {
        fun onSuccess(data: NgpAccountUpgradeMutation.Data)
        fun onFailure(status: Status)
    }

    /**
     * Returns at once. The scope is created per call and not stored, so two calls send two
     * requests and produce two callbacks, and nothing here can cancel a request.
     */
    fun fetch() {
        CoroutineScope(Dispatchers.IO).launch {
            // Stays at NGP_SIGNUP_INIT_BAD_RESPONSE for any exception except
            // ApolloNetworkException. For example, a failure while reading the profile language or
            // the response is reported with this code.
            var statusCode = StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE
            try {
                // The current profile's language fills both the options' locale and the texts'
                // locale. An exception while looking it up goes to the catch below.
                val locale = NetflixPlatformProvider.netflixPlatformProperty?.agentRegistry
                    ?.getAgent(UserAgent::class.java)?.currentProfile?.getPrimaryLanguage()
                // When the locale is null the field is sent as absent, not as an explicit null.
                val auth = SignedInFailedWithErrors(
                    locale = Optional.presentIfNotNull(locale),
                )
                val mutation = NgpAccountUpgradeMutation(
                    options = auth,
                    locale = locale,
                )
                val response = client.execute(mutation)
                handleData(this@AccountUpgradeConfigFetcher, response.data)
            } catch (e: Exception) {
                Log.e(TAG, "Exception ${e.localizedMessage}")
                if (e is ApolloNetworkException) {
                    statusCode = StatusCode.NETWORK_ERROR
                }
                handleFailure(this@AccountUpgradeConfigFetcher, NetflixStatus(statusCode))
            }
        }
    }
}
