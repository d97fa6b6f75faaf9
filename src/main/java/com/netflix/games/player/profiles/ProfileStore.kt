package com.netflix.games.player.profiles

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.network.PublicUsersRequest
import com.netflix.nfgsdk.internal.playeridentity.network.ResetPreferredLanguage
import com.netflix.nfgsdk.internal.playeridentity.network.SetPreferredLanguage

/**
 * The profiles on the server: the signed-in profile's preferred language and other players'
 * public profiles, through the user agent of [userAgent] (-3 when none is signed in), and the
 * game's profile event handlers.
 */
class ProfileStore(private val userAgent: () -> UserAgent?) {
    private val handlers = ProfileEventHandlers()

    fun register(handler: ProfileEventHandler) = handlers.register(handler)

    fun unregister(handler: ProfileEventHandler) = handlers.unregister(handler)

    suspend fun language(language: String): NetflixResult<String> =
        userAgent()?.let { SetPreferredLanguage(it, language).save() } ?: NetflixResult.withError(-3)

    suspend fun resetPreferredLanguage(): NetflixResult<String> =
        userAgent()?.let { ResetPreferredLanguage(it).reset() } ?: NetflixResult.withError(-3)

    suspend fun fetchProfiles(players: Set<PlayerId>): NetflixResult<Map<String, ProfileResult>> =
        userAgent()?.let { PublicUsersRequest(it, players.map { player -> player.value }).execute() }
            ?: NetflixResult.withError(-3)
}
