/*
 * Names the configuration fetchers and implements the registration one. fetch reads the current
 * profile's language, sends the registration mutation on an IO coroutine, and reports exactly one
 * outcome to the Listener. A thrown exception or an answer without ngpSignupInit becomes a failure
 * status; otherwise the listener gets the data.
 */
package com.netflix.mediaclient.service.user.config

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserManager
import com.netflix.mediaclient.service.user.request.LoginConfigRequest
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The login configuration's fetcher, as the configuration cache names it. */
internal typealias LoginConfigFetcher = LoginConfigRequest

/** The account-upgrade configuration's fetcher, as the configuration cache names it. */
typealias AccountUpgradeConfigFetcher = com.netflix.mediaclient.service.user.signup.AccountUpgradeConfigFetcher

/**
 * Fetches the registration configuration (NgpRegistrationConfiguration, the sign-up flow's first
 * step) in the current profile's language and hands its data, or a failure status, to the
 * listener: NETWORK_ERROR when the server was not reached, NGP_SIGNUP_INIT_BAD_RESPONSE for an
 * answer without a sign-up flow. [muteMetrics] keeps the fetch out of the log.
 */
class RegistrationConfigFetcher(
    private val context: Context,
    private val client: GraphQLClient,
    private val listener: Listener,
) {
    /**
     * Both methods are called on an IO dispatcher thread, so a listener that touches UI must
     * switch threads itself.
     */
    interface Listener {
        fun onSuccess(data: NgpRegistrationConfigurationMutation.Data)
        fun onFailure(status: Status)
    }

    /**
     * The UserManager is used only to read the current profile's primary language.
     */
    fun fetch(muteMetrics: Boolean, stats: UserManager) {
        // Null when there is no profile or it has no language. presentIfNotNull then leaves the
        // option absent, while the raw null is still passed as the mutation's second argument.
        val locale = stats.profile?.getPrimaryLanguage()
        // A new scope is made per call and not kept, so nothing here can cancel the request once
        // it starts.
        CoroutineScope(Dispatchers.IO).launch {
            val data = try {
                client.mutate(NgpRegistrationConfigurationMutation(NGPSignupOptions(locale = Optional.presentIfNotNull(locale)), locale)).data
            } catch (e: Exception) {
                if (!muteMetrics) Log.e(TAG, "NgpRegistrationConfiguration failed: ${e.localizedMessage}")
                // Only ApolloNetworkException means the server was not reached. Any other
                // exception, such as a parse failure, is treated as a bad sign-up answer.
                listener.onFailure(NetflixStatus(if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE))
                // Ends the coroutine so the checks below never call the listener a second time.
                return@launch
            }
            // Covers both a response with no data at all and data whose sign-up part is missing;
            // both give the same bad-response status.
            if (data?.ngpSignupInit == null) {
                if (!muteMetrics) Log.e(TAG, "NgpRegistrationConfiguration is missing ngpSignupInit")
                listener.onFailure(NetflixStatus(StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE))
            } else {
                if (!muteMetrics) Log.d(TAG, "NgpRegistrationConfiguration flow ${data.ngpSignupInit.signupFlowState.flowKey}")
                listener.onSuccess(data)
            }
        }
    }

    private companion object {
        const val TAG = "nf_registrationConfig"
    }
}
