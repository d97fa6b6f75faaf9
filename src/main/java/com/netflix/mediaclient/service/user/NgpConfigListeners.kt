/*
 * Adapts names for the configuration cache. Extension functions forward its fetch and clear calls,
 * expose GraphQL response fields and the user store's state, and take the GraphQL client from the
 * platform's network agent; that lookup needs the platform and its network agent registered, or
 * the !! throws. Three listener classes carry each fetch result back in one order: save, empty the
 * fetcher slot, notify. So by the time a waiting callback runs, the cache already holds the data
 * and has no fetcher.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.config.RegistrationConfigFetcher
import com.netflix.mediaclient.service.user.request.LoginConfigRequest
import com.netflix.mediaclient.service.user.signup.AccountUpgradeConfigFetcher
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation

// The user agent's configuration cache (NgpConfigCache) as the agent calls it, and the listeners
// that take each fetch's answer back into the cache: a success is saved and handed to the waiting
// callbacks, a failure handed on; either way the fetch is over, so the next request starts another.

/** The user store the configuration cache reads the user's state from. */
typealias UserStateStore = UserManager

internal fun UserManager.userState(): UserAgent.UserState = userState

/** Whether registration configuration requests skip the cache: no setting asks for it. */
internal fun UserManager.Companion.isCacheBypassed(): Boolean = false

/** The channel the configuration fetchers send through: the GraphQL client, which goes through MSL. */
internal fun MslClient.mslAgent(): GraphQLClient =
    NetflixPlatformProvider.netflixPlatformProperty!!.agentRegistry.getAgent(NetworkAgent::class.java)!!.graphQlClient

/**
 * Starts the login configuration fetch by calling fetchLoginConfig on the request.
 */
internal fun LoginConfigRequest.fetch() = fetchLoginConfig()

/** The user agent's feature switches: whether configuration fetches are logged while the terms wait. */
object UserFeatureFlags {
    // Returns the object itself, so instance and UserFeatureFlags name the same switch.
    val instance: UserFeatureFlags get() = this

    // Volatile, so isEnabled reads the latest value from any thread; it starts false.
    @Volatile
    private var enabled = false

    fun isEnabled(): Boolean = enabled
}

internal fun NgpLoginConfigurationQuery.Data.ngpLoginConfiguration() = ngpLoginConfiguration

internal fun NgpLoginConfigurationQuery.Data.countries() = countries

/**
 * The registration configuration is the response's ngpSignupInit field.
 */
internal fun NgpRegistrationConfigurationMutation.Data.ngpRegistrationConfiguration() = ngpSignupInit

internal fun NgpAccountUpgradeMutation.Data.ngpAccountUpgrade() = ngpAccountUpgrade

/**
 * Forwards to getLoginConfig; the three fetch functions and clear only rename cache methods.
 */
fun NgpConfigCache.fetchLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) = getLoginConfig(callback)

fun NgpConfigCache.fetchRegistrationConfiguration(callback: UserAgent.NgpRegistrationConfigCallback) =
    getRegistrationConfig(callback)

fun NgpConfigCache.fetchAccountUpgradeConfiguration(callback: UserAgent.NgpAccountUpgradeConfigCallback) =
    getAccountUpgradeConfig(callback)

fun NgpConfigCache.clear() = clearCache()

internal class LoginListener(private val cache: NgpConfigCache) : LoginConfigRequest.Callback {
    // Saving first and notifying last means a callback that reads the cache finds the new data;
    // the fetcher slot is emptied in between.
    override fun onSuccess(data: NgpLoginConfigurationQuery.Data) {
        cache.saveLoginConfig(data)
        cache.loginFetcher = null
        cache.notifyLoginConfigSuccess(data)
    }

    // This listener saves nothing on failure; it only empties the slot before passing the status
    // on.
    override fun onFailure(status: Status) {
        cache.loginFetcher = null
        cache.notifyLoginConfigError(status)
    }
}

internal class RegistrationListener(private val cache: NgpConfigCache) : RegistrationConfigFetcher.Listener {
    /**
     * Same order as the login listener, for the registration fetcher slot.
     */
    override fun onSuccess(data: NgpRegistrationConfigurationMutation.Data) {
        cache.saveRegistrationConfig(data)
        cache.registrationFetcher = null
        cache.notifyRegistrationConfigSuccess(data)
    }

    override fun onFailure(status: Status) {
        cache.registrationFetcher = null
        cache.notifyRegistrationConfigError(status)
    }
}

internal class AccountUpgradeListener(private val cache: NgpConfigCache) : AccountUpgradeConfigFetcher.Listener {
    /**
     * Same order again, for the account upgrade slot.
     */
    override fun onSuccess(data: NgpAccountUpgradeMutation.Data) {
        cache.saveAccountUpgradeConfig(data)
        cache.accountUpgradeFetcher = null
        cache.notifyAccountUpgradeConfigSuccess(data)
    }

    override fun onFailure(status: Status) {
        cache.accountUpgradeFetcher = null
        cache.notifyAccountUpgradeConfigError(status)
    }
}
