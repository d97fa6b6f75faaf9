/*
 * Serves the profiles API by handing handler registration, language changes and profile fetches to
 * a ProfileStore, and current-profile reads to a ProfilesSource. The language and profile calls
 * run as coroutines in this object's own scope, which defaults to the IO dispatcher, and pass
 * their results to the caller's callback on the main dispatcher. The factory hooks the store to
 * the platform's init listener, so the store gets the user agent once initialization succeeds.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.PlayerIdBatch
import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.NoOpLogger
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.PlatformInitListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.getReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Private constructor: instances come only from the companion's create methods.
 */
class ProfilesClientImpl private constructor(
    private val profileClient: ProfilesSource,
    private val profileStore: ProfileStore,
    override val logger: Logger,
    override val tag: String = "ProfilesClientImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ProfilesApi,
    Loggable,
    CoroutineScope {

    override fun registerEventHandler(handler: ProfileEventHandler) {
        profileStore.register(handler)
    }

    override fun unregisterEventHandler(handler: ProfileEventHandler) {
        profileStore.unregister(handler)
    }

    /**
     * Synchronous: reads the source on the calling thread, with no coroutine.
     */
    override fun getCurrentProfile(): NetflixResult<CurrentProfile> {
        trace("getCurrentProfile()")
        return logResult(profileClient.currentProfile())
    }

    override fun resetPreferredLanguage(callback: Callback<String>) {
        trace("resetPreferredLanguage")
        launch {
            val result = logResult(profileStore.resetPreferredLanguage())
            // Only a result with data updates the source's language; a failed or empty result
            // still reaches the callback below.
            result.data?.let {
                profileClient.updatePreferredLanguage(it)
            }
            // Switches to the main dispatcher so the callback runs there, not on the IO thread.
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>) {
        trace("setPreferredLanguage(preferredLanguage=$preferredLanguage")
        launch {
            val result = logResult(profileStore.language(preferredLanguage))
            // Same pattern as the reset: the source learns the language only when the store's
            // result carries it.
            result.data?.let {
                profileClient.updatePreferredLanguage(it)
            }
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>) {
        trace("getProfiles(playerIds=$playerIds, callback=$callback)")

        // Protect against duplicate IDs
        val metrics = playerIds.map { PlayerId.of(it) }
        // toSet collapses equal ids before the fetch, so an id repeated in playerIds is requested
        // once.
        val batch = PlayerIdBatch.ids(PlayerIdBatch.of(metrics)).toSet()

        launch {
            val result = logResult(profileStore.fetchProfiles(batch))

            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    companion object {
        /** The profiles API over the user agent of [platform], once it has one. */
        fun create(platform: NetflixPlatform, logger: Logger = NoOpLogger()): ProfilesClientImpl {
            // A lambda, so the agent registry is queried each time it is invoked rather than once
            // here, when the platform may not yet have an agent.
            val userAgent = { platform.agentRegistry.getAgent(UserAgent::class.java) }
            val store = ProfileStore(getReader(platform.platformContext.context, "nf_profile_language_queue"), userAgent)
            platform.registerInitListener(object : PlatformInitListener {
                // A successful init passes the user agent to the store; a failed init does nothing
                // here.
                override fun onInitialized(userAgent: UserAgent) = store.onUserAgentReady(userAgent)

                override fun onInitializationFailed(status: Status) = Unit
            })
            return create(ProfilesSource(userAgent), store, logger)
        }

        /**
         * Lets callers supply their own source and store; the logger has no default in this
         * overload.
         */
        fun create(source: ProfilesSource, store: ProfileStore, logger: Logger): ProfilesClientImpl =
            ProfilesClientImpl(source, store, logger)
    }
}
