package com.netflix.mediaclient.service.user

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.request.LoginConfigRequest
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user agent's fetcher of the login, registration and account-upgrade configurations. The
 * first commit's `NgpConfigCache` holds this job behind a two-hour cache over MSL fetchers that no
 * file defines; this one fetches through the platform's GraphQL client each time it is asked and
 * keeps nothing, so [clear] has nothing to drop. The login configuration goes through
 * [LoginConfigRequest]; the other two send their mutation with the current profile's language as
 * the locale and hand the data to the callback, or a failure status (NETWORK_ERROR when the server
 * was not reached, else NGP_SIGNUP_INIT_BAD_RESPONSE).
 */
class NgpConfigurationFetcher(
    private val context: Context,
    private val mslAgent: MslAgent,
    private val userStore: UserManager,
) {
    private fun client() = NetflixPlatformProvider.netflixPlatformProperty!!.agentRegistry
        .getAgent(NetworkAgent::class.java)!!.graphQlClient

    private fun locale(): String? = userStore.profile?.getPrimaryLanguage()

    fun fetchLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        LoginConfigRequest(context, client(), object : LoginConfigRequest.Callback {
            override fun onSuccess(data: NgpLoginConfigurationQuery.Data) = callback.onLoginConfigSuccess(data)

            override fun onFailure(status: Status) = callback.onLoginConfigFail(status)
        }).fetchLoginConfig()
    }

    fun fetchRegistrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) {
        fetch({ NgpRegistrationConfigurationMutation(NGPSignupOptions(locale = Optional.presentIfNotNull(it)), it) },
            { callback.onRegistrationConfigSuccess(it) }, { callback.onRegistrationConfigFail(it) })
    }

    fun fetchAccountUpgradeConfiguration(callback: UserAgent.NgpAccountUpgradeConfigCallback) {
        fetch({ NgpAccountUpgradeMutation(NGPSignupOptions(locale = Optional.presentIfNotNull(it)), it) },
            { callback.onAccountUpgradeConfigSuccess(it) }, { callback.onAccountUpgradeConfigFail(it) })
    }

    fun clear() {}

    private fun <D : com.apollographql.apollo.api.Mutation.Data> fetch(
        mutation: (String?) -> com.apollographql.apollo.api.Mutation<D>,
        onSuccess: (D) -> Unit,
        onFailure: (Status) -> Unit,
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val data = try {
                client().mutate(mutation(locale())).data
            } catch (e: Exception) {
                onFailure(NetflixStatus(if (e is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE))
                return@launch
            }
            if (data != null) onSuccess(data) else onFailure(NetflixStatus(StatusCode.NGP_SIGNUP_INIT_BAD_RESPONSE))
        }
    }
}
