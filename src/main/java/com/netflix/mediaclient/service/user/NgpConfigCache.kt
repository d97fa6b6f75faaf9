/*
 * Caches three server configurations (login, registration and account upgrade) and folds
 * overlapping requests for each into one fetch. Each get method parses a cached JSON copy with
 * Gson and hands it straight to the caller while it is inside the two-hour window; otherwise the
 * callback joins a pending list. A fetch is started unless that kind's fetcher field is already
 * set. The save methods store a result's JSON with a timestamp, and the notify methods drain the
 * pending list and deliver on the main thread. Login and account-upgrade JSON go to
 * PersistentResponses, registration JSON stays in memory, and every timestamp is in memory only.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.user.config.AccountUpgradeConfigFetcher
import com.netflix.mediaclient.service.user.config.LoginConfigFetcher
import com.netflix.mediaclient.service.user.config.RegistrationConfigFetcher
import com.netflix.mediaclient.util.GsonProvider
import com.netflix.mediaclient.util.MainThread
import com.netflix.mediaclient.util.PersistentResponses
import com.netflix.nfgsdk.internal.graphql.data.NgpAccountUpgradeMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation

class NgpConfigCache(
    private val context: Context,
    private val mslClient: MslClient,
    private val stats: UserStateStore,
) {
    internal val tag = "nf_loginConfig"

    /**
     * Stays zero until saveLoginConfig runs, so JSON persisted by an earlier process counts as
     * expired once the clock reads more than two hours.
     */
    private var loginFetchedAt: Long = 0

    /**
     * Unlike the other two configs, registration JSON is held only in this field and is lost with
     * the object.
     */
    private var registrationJson: String? = null
    private var registrationFetchedAt: Long = 0

    private var accountUpgradeFetchedAt: Long = 0

    /**
     * Each list is guarded by synchronizing on the list itself, both when adding and when
     * draining.
     */
    private val loginCallbacks = mutableListOf<UserAgent.NgpLoginConfigCallback>()
    private val registrationCallbacks = mutableListOf<UserAgent.NgpRegistrationConfigCallback>()
    private val accountUpgradeCallbacks = mutableListOf<UserAgent.NgpAccountUpgradeConfigCallback>()

    /**
     * While a fetcher field is non-null, the get methods only queue their callback and start no
     * second request.
     */
    internal var loginFetcher: LoginConfigFetcher? = null
    internal var registrationFetcher: RegistrationConfigFetcher? = null
    internal var accountUpgradeFetcher: AccountUpgradeConfigFetcher? = null

    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms.
     */
    private val cacheTtlMs = 2 * 60 * 60 * 1000L // 2 hours

    /**
     * Catching Throwable and returning null turns corrupt or mismatched JSON into a cache miss
     * rather than a crash.
     */
    private fun parseLoginConfig(json: String): NgpLoginConfigurationQuery.Data? =
        try {
            GsonProvider.gson().fromJson(json, NgpLoginConfigurationQuery.Data::class.java)
        } catch (e: Throwable) {
            Log.e(tag, "Failed to parse login config from persisted response")
            null
        }

    private fun parseRegistrationConfig(json: String): NgpRegistrationConfigurationMutation.Data? =
        try {
            GsonProvider.gson().fromJson(json, NgpRegistrationConfigurationMutation.Data::class.java)
        } catch (e: Throwable) {
            Log.e(tag, "Failed to parse registration config from persisted response")
            null
        }

    private fun parseAccountUpgrade(json: String): NgpAccountUpgradeMutation.Data? =
        try {
            GsonProvider.gson().fromJson(json, NgpAccountUpgradeMutation.Data::class.java)
        } catch (e: Throwable) {
            Log.e(tag, "Failed to parse account upgrade config from persisted response")
            null
        }

    fun getLoginConfig(callback: UserAgent.NgpLoginConfigCallback) {
        val cached = PersistentResponses.getString(context, "ngp_login_config", null)?.let { parseLoginConfig(it) }
        // A hit needs a configuration with its flow key as well as freshness, so a response
        // without one is never served from cache.
        if (cached != null && cached.ngpLoginConfiguration()?.flowKey != null &&
            Clock.instance.now() - loginFetchedAt <= cacheTtlMs
        ) {
            Log.d(tag, "getLoginConfig response found in cache.")
            // A hit is delivered at once on the caller's thread, and the callback is not queued,
            // so a later fetch result will not call it again.
            callback.onLoginConfigSuccess(cached)
        } else {
            synchronized(loginCallbacks) { loginCallbacks.add(callback) }
        }
        // Reached after a hit as well, so a fresh-cache call still starts a refresh if none is
        // pending. Fetched at 1,000 and read at 7,201,000 gives a difference of 7,200,000, still a
        // hit; one millisecond later it is a miss.
        if (loginFetcher != null) {
            Log.d(tag, "request is already pending.")
            return
        }
        loginFetcher =
            LoginConfigFetcher(context, mslClient.mslAgent(), LoginListener(this)).also {
                it.fetch()
            }
    }

    fun getRegistrationConfig(callback: UserAgent.NgpRegistrationConfigCallback) {
        val cached = registrationJson?.let { parseRegistrationConfig(it) }
        // When UserStateStore reports the cache bypassed, the call is forced down the miss path
        // even with fresh data.
        if (cached != null &&
            Clock.instance.now() - registrationFetchedAt <= cacheTtlMs &&
            !UserStateStore.isCacheBypassed()
        ) {
            Log.d(tag, "getRegistrationConfig response found in cache. ")
            callback.onRegistrationConfigSuccess(cached)
        } else {
            synchronized(registrationCallbacks) { registrationCallbacks.add(callback) }
        }
        // Metrics are muted only when the feature flag is off and the user is in SignedInAwaitTos.
        // This is computed before the pending check but used only if a new fetch starts.
        val muteMetrics = !UserFeatureFlags.instance.isEnabled() &&
            stats.userState() == UserAgent.UserState.SignedInAwaitTos
        if (registrationFetcher != null) {
            Log.d(tag, "registration request is already pending.")
            return
        }
        registrationFetcher =
            RegistrationConfigFetcher(context, mslClient.mslAgent(), RegistrationListener(this)).also {
                it.fetch(muteMetrics, stats)
            }
    }

    fun getAccountUpgradeConfig(callback: UserAgent.NgpAccountUpgradeConfigCallback) {
        // Unlike login, a hit here needs only a parsed result and freshness, with no field check.
        val cached = PersistentResponses.getString(context, "ngp_account_upgrade_config", null)
            ?.let { parseAccountUpgrade(it) }
        if (cached != null && Clock.instance.now() - accountUpgradeFetchedAt <= cacheTtlMs) {
            Log.d(tag, "getAccountUpgradeConfig response found in cache. ")
            callback.onAccountUpgradeConfigSuccess(cached)
        } else {
            synchronized(accountUpgradeCallbacks) { accountUpgradeCallbacks.add(callback) }
        }
        if (accountUpgradeFetcher != null) {
            Log.d(tag, "accountUpgradeConfig request is already pending.")
            return
        }
        accountUpgradeFetcher =
            AccountUpgradeConfigFetcher(context, mslClient.mslAgent(), AccountUpgradeListener(this)).also {
                it.fetch()
            }
    }

    /**
     * Timestamps are zeroed and stored JSON removed, so the next get call misses and queues its
     * callback. Pending callbacks and fetcher fields are left untouched.
     */
    fun clearCache() {
        registrationJson = null
        registrationFetchedAt = 0
        loginFetchedAt = 0
        PersistentResponses.remove(context, "ngp_login_config")
        registrationJson = null
        PersistentResponses.remove(context, "ngp_account_upgrade_config")
    }

    /**
     * These accessors skip the freshness check and return whatever JSON is stored, or null if it
     * is absent or fails to parse.
     */
    internal fun cachedLoginConfig(): NgpLoginConfigurationQuery.Data? {
        val json = PersistentResponses.getString(context, "ngp_login_config", null)
        return if (json != null) parseLoginConfig(json) else null
    }

    internal fun cachedRegistrationConfig(): NgpRegistrationConfigurationMutation.Data? {
        val json = registrationJson
        return if (json != null) parseRegistrationConfig(json) else null
    }

    internal fun cachedAccountUpgradeConfig(): NgpAccountUpgradeMutation.Data? {
        val json = PersistentResponses.getString(context, "ngp_account_upgrade_config", null)
        return if (json != null) parseAccountUpgrade(json) else null
    }

    /**
     * The timestamp is taken after the write, so freshness counts from when the data was stored.
     */
    internal fun saveLoginConfig(data: NgpLoginConfigurationQuery.Data) {
        val json: String = GsonProvider.gson().toJson(data)
        PersistentResponses.putString(context, "ngp_login_config", json)
        loginFetchedAt = Clock.instance.now()
    }

    /**
     * Writes only memory, so this data is not available after the process restarts.
     */
    internal fun saveRegistrationConfig(data: NgpRegistrationConfigurationMutation.Data) {
        val json: String = GsonProvider.gson().toJson(data)
        registrationJson = json
        registrationFetchedAt = Clock.instance.now()
    }

    internal fun saveAccountUpgradeConfig(data: NgpAccountUpgradeMutation.Data) {
        val json: String = GsonProvider.gson().toJson(data)
        PersistentResponses.putString(context, "ngp_account_upgrade_config", json)
        accountUpgradeFetchedAt = Clock.instance.now()
    }

    internal fun notifyLoginConfigSuccess(data: NgpLoginConfigurationQuery.Data) {
        Log.d(
            tag,
            "notifyLoginConfigSuccess ${data.ngpLoginConfiguration()} countryCount=${data.countries()?.size}",
        )
        // Draining before posting means callbacks added after this point wait for the next result
        // instead of receiving this one.
        val callbacks = drainLoginCallbacks()
        // Callbacks run later on the main thread, outside the list lock, so a callback that calls
        // a get method again cannot deadlock on the lock.
        MainThread.handler.post {
            for (callback in callbacks) {
                callback.onLoginConfigSuccess(data)
            }
        }
    }

    /**
     * The error path drains the same list, so each queued callback receives exactly one outcome,
     * success or failure.
     */
    internal fun notifyLoginConfigError(status: Status) {
        Log.d(tag, "notifyLoginConfigError $status")
        val callbacks = drainLoginCallbacks()
        MainThread.handler.post {
            for (callback in callbacks) {
                callback.onLoginConfigFail(status)
            }
        }
    }

    internal fun notifyRegistrationConfigSuccess(data: NgpRegistrationConfigurationMutation.Data) {
        Log.d(tag, "notifyRegistrationConfigSuccess ${data.ngpRegistrationConfiguration()} ")
        val callbacks = drainRegistrationCallbacks()
        MainThread.handler.post {
            for (callback in callbacks) {
                callback.onRegistrationConfigSuccess(data)
            }
        }
    }

    internal fun notifyRegistrationConfigError(status: Status) {
        Log.d(tag, "notifyRegistrationConfigError $status")
        val callbacks = drainRegistrationCallbacks()
        MainThread.handler.post {
            for (callback in callbacks) {
                callback.onRegistrationConfigFail(status)
            }
        }
    }

    internal fun notifyAccountUpgradeConfigSuccess(data: NgpAccountUpgradeMutation.Data) {
        Log.d(tag, "notifyAccountUpgradeConfigSuccess ${data.ngpAccountUpgrade()} ")
        val callbacks = drainAccountUpgradeCallbacks()
        MainThread.handler.post {
            for (callback in callbacks) {
                callback.onAccountUpgradeConfigSuccess(data)
            }
        }
    }

    internal fun notifyAccountUpgradeConfigError(status: Status) {
        Log.d(tag, "notifyAccountUpgradeConfigError $status")
        val callbacks = drainAccountUpgradeCallbacks()
        MainThread.handler.post {
            for (callback in callbacks) {
                callback.onAccountUpgradeConfigFail(status)
            }
        }
    }

    /**
     * Copying and clearing under one lock keeps a callback added by another thread from being lost
     * between the copy and the clear.
     */
    private fun drainLoginCallbacks(): List<UserAgent.NgpLoginConfigCallback> =
        synchronized(loginCallbacks) {
            val snapshot = loginCallbacks.toList()
            loginCallbacks.clear()
            snapshot
        }

    private fun drainRegistrationCallbacks(): List<UserAgent.NgpRegistrationConfigCallback> =
        synchronized(registrationCallbacks) {
            val snapshot = registrationCallbacks.toList()
            registrationCallbacks.clear()
            snapshot
        }

    private fun drainAccountUpgradeCallbacks(): List<UserAgent.NgpAccountUpgradeConfigCallback> =
        synchronized(accountUpgradeCallbacks) {
            val snapshot = accountUpgradeCallbacks.toList()
            accountUpgradeCallbacks.clear()
            snapshot
        }
}
