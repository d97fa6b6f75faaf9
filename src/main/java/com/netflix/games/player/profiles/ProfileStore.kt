/*
 * Profile server calls, plus a persisted queue of language changes that could not reach the
 * server. Each language call runs its mutation and then records the result. A network error queues
 * the change for the current profile, and any other outcome clears that profile's queue. The queue
 * is built from storage on first need and then reused. onUserAgentReady replays the queue and
 * forwards handle changes to the profile handlers.
 */
package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.getReader
import com.netflix.nfgsdk.internal.playeridentity.network.PublicUsersRequest
import com.netflix.nfgsdk.internal.playeridentity.network.ResetPreferredLanguage
import com.netflix.nfgsdk.internal.playeridentity.network.SetPreferredLanguage

/**
 * The profiles on the server: the signed-in profile's preferred language and other players'
 * public profiles, through the user agent of [userAgent] (-3 when none is signed in), and the
 * game's profile event handlers. A language change that cannot reach the server (-7) is queued in
 * [storage] ([CompositeMetrics]) and sent once the user agent is next up; a change that reaches it
 * drops what was queued. A new handle of the player reaches the profile handlers.
 */
class ProfileStore(private val storage: getReader? = null, private val userAgent: () -> UserAgent?) {
    private val handlers = ProfileEventHandlers()
    /**
     * Built at most once by queueOf and reused even for a later user agent; stays null when
     * storage is null.
     */
    private var languageQueue: CompositeMetrics? = null

    fun register(handler: ProfileEventHandler) = handlers.register(handler)

    fun unregister(handler: ProfileEventHandler) = handlers.unregister(handler)

    /**
     * The server's result is returned unchanged; queued only records it for the queue.
     */
    suspend fun language(language: String): NetflixResult<String> =
        userAgent()?.let { agent -> SetPreferredLanguage(agent, language).save().also { queued(agent, it, language) } }
            ?: NetflixResult.withError(-3)

    /**
     * Recorded as an empty language, which queued treats as a reset.
     */
    suspend fun resetPreferredLanguage(): NetflixResult<String> =
        userAgent()?.let { agent -> ResetPreferredLanguage(agent).reset().also { queued(agent, it, "") } }
            ?: NetflixResult.withError(-3)

    /**
     * Player ids are sent as plain strings, and the Set has already removed duplicates.
     */
    suspend fun fetchProfiles(players: Set<PlayerId>): NetflixResult<Map<String, ProfileResult>> =
        userAgent()?.let { PublicUsersRequest(it, players.map { player -> player.value }).execute() }
            ?: NetflixResult.withError(-3)

    /**
     * Once the user agent is up: sends the language change a previous run queued for the current
     * profile, if any, and tells the game's profile handlers when the player's handle changes.
     */
    fun onUserAgentReady(agent: UserAgent) {
        // Replays a queued change before adding the handle listener; with no storage it does
        // nothing.
        queueOf(agent)?.processQueue()
        // Each call adds another listener, so calling this twice for the same agent tells the
        // handlers twice.
        agent.addListener(object : UserStatusListener {
            override fun onHandleChanged(handle: String?) {
                // Skipped when there is no current player id; the handle itself may be null.
                agent.getCurrentPlayerId()?.let { handlers.dispatch(Profile(it, handle)) }
            }
        })
    }

    private fun queued(agent: UserAgent, result: NetflixResult<String>, language: String) {
        // Nothing is recorded without a current profile or a queue.
        val profile = agent.getCurrentProfileGuid() ?: return
        val queue = queueOf(agent) ?: return
        when {
            // Any result but a network error, success included, drops the queued change; e.g. -7
            // with "fr" queues fr, while success or -5 clears the queue.
            result.error?.code != NETWORK_ERROR -> queue.clearQueue(profile)
            // Empty text means a reset, so setting the language to empty text through language()
            // is also queued as a reset.
            language.isEmpty() -> queue.queueReset(profile)
            else -> queue.queue(language, profile)
        }
    }

    /**
     * Synchronized so two concurrent first calls build one queue rather than two.
     */
    @Synchronized
    private fun queueOf(agent: UserAgent): CompositeMetrics? = languageQueue ?: storage?.let { store ->
        CompositeMetrics(
            store, agent,
            { ResetPreferredLanguage(agent).reset().toMutationResult() },
            { SetPreferredLanguage(agent, it).save().toMutationResult() },
        ).also { languageQueue = it }
    }

    /**
     * No error maps to SUCCESS, the network error to INTERRUPT and any other code to FAILURE.
     */
    private fun NetflixResult<String>.toMutationResult() = when (error?.code) {
        null -> CompositeMetrics.MutationResult.SUCCESS
        NETWORK_ERROR -> CompositeMetrics.MutationResult.INTERRUPT
        else -> CompositeMetrics.MutationResult.FAILURE
    }

    private companion object {
        /** The profiles API's code for a request that could not reach the server. */
        const val NETWORK_ERROR = -7
    }
}
