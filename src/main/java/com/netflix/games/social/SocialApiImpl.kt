/*
 * Exposes the social client's friend, block, presence and unfriend queries through callbacks, and
 * its modal screens and event-handler registration as plain calls. Each query method launches a
 * coroutine in this object's own scope, calls the client there, passes the result through
 * logResult and then switches to the main dispatcher to invoke the callback. The query methods
 * return at once, and each callback fires later, once per call. Modal methods launch straight onto
 * the main dispatcher, while handler registration reaches the client synchronously on the caller's
 * thread.
 */
package com.netflix.games.social

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.logging.RegistryLoggable as Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.player.profiles.Profile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Implementation of [SocialApi] that runs the [SocialClient] calls in [coroutineContext]
 * and delivers the results to the callbacks on [Dispatchers.Main].
 */
class SocialApiImpl private constructor(
    private val client: SocialClient,
    override val registry: Logger,
    override val name: String = "nf_socialApiImpl",
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : Loggable, SocialApi, CoroutineScope {

    override fun getBlocks(callback: Callback<List<Profile>>) {
        launch {
            val result = logResult(client.getBlocks())
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun getFriends(callback: Callback<List<Profile>>) {
        log("listFriendships(callback=$callback)")
        launch {
            val result = logResult(client.getFriends())
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun getPresenceInfo(
        profileIds: List<String>,
        callback: Callback<Map<String, PresenceInfoResult>>
    ) {
        log("getPlayersPresence(playerIds=$profileIds, callback=$callback)")
        launch {
            val result = logResult(client.getPresenceInfo(profileIds))
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    /**
     * Registration is handed to the client directly rather than launched, so it has taken effect
     * before this method returns.
     */
    override fun registerEventHandler(handler: SocialEventHandler) {
        client.registerEventHandler(handler)
    }

    /**
     * Error code -6109 is replaced by -8004 and -6103 by -8003, each with its message from
     * ErrorCodes, and any other result, success or error, is passed through unchanged; for
     * example, a removal failing with -6109 reaches the callback as -8004.
     */
    override fun removeFriend(profileId: String, callback: Callback<String>) {
        log("removeFriend(callback=$callback)")
        launch {
            val result = logResult(client.removeFriend(profileId))
            withContext(Dispatchers.Main) {
                // Client error codes are reported to the caller as the API's own error codes
                if (result.error?.code == -6109) {
                    callback.onResult(
                        NetflixResult.withError(
                            -8004,
                            ErrorCodes.getErrorString(-8004)
                        )
                    )
                } else if (result.error?.code == -6103) {
                    callback.onResult(
                        NetflixResult.withError(
                            -8003,
                            ErrorCodes.getErrorString(-8003)
                        )
                    )
                } else {
                    callback.onResult(result)
                }
            }
        }
    }

    override fun showBlockPlayerModal(profileId: String) {
        // Because it launches on the main dispatcher, the client opens the modal on the main
        // thread even when this is called from a background thread.
        launch(Dispatchers.Main) { client.showBlockPlayerModal(profileId) }
    }

    override fun showReportPlayerModal(profileId: String) {
        launch(Dispatchers.Main) { client.showReportPlayerModal(profileId) }
    }

    override fun showSocialModal(profileId: String) {
        launch(Dispatchers.Main) { client.showSocialModal(profileId) }
    }

    override fun unregisterEventHandler(handler: SocialEventHandler) {
        client.unregisterEventHandler(handler)
    }

    /**
     * Since the constructor is private, this is the only way to build an instance, so the name and
     * the IO context always keep their defaults and logging goes to a NoOpLogger.
     */
    companion object {
        /** The game's social API over [client]; the results reach the callbacks on the main thread. */
        fun create(client: SocialClient): SocialApi = SocialApiImpl(client, com.netflix.games.NoOpLogger())
    }
}
