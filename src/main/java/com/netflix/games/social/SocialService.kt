/*
 * Declares the suspend calls of the social service, each answering a NetflixResult, plus event
 * handler registration. The later members are default methods that each forward to one earlier
 * member under the API's name. An implementation therefore overrides only the earlier set.
 * Overriding a forwarding member would make the two names behave differently.
 */
package com.netflix.games.social

import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile

/**
 * The social service behind the game's [SocialApi] ([SocialServiceImpl] implements
 * it). [SocialApiImpl] names it [SocialClient] and its calls after the API's; those members hand on
 * to the service's.
 */
interface SocialService {
    suspend fun getBlockedPlayers(): NetflixResult<List<Profile>>

    suspend fun getSocialPlayers(): NetflixResult<List<Profile>>

    suspend fun getPresence(profileIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>>

    /** Ends the friendship with [profileId]; answers the player's id. */
    suspend fun sendSocialRequest(profileId: String): NetflixResult<String>

    suspend fun showReportPlayerPanel(profileId: String)

    suspend fun showSocialPlayerPanel(profileId: String)

    suspend fun showBlockPlayerPanel(profileId: String)

    fun addEventHandler(statusEventHandler: SocialEventHandler)

    fun removeEventHandler(statusEventHandler: SocialEventHandler)

    suspend fun getBlocks() = getBlockedPlayers()

    suspend fun getFriends() = getSocialPlayers()

    suspend fun getPresenceInfo(profileIds: List<String>) = getPresence(profileIds)

    suspend fun removeFriend(profileId: String) = sendSocialRequest(profileId)

    suspend fun showBlockPlayerModal(profileId: String) = showBlockPlayerPanel(profileId)

    suspend fun showReportPlayerModal(profileId: String) = showReportPlayerPanel(profileId)

    suspend fun showSocialModal(profileId: String) = showSocialPlayerPanel(profileId)

    /**
     * Registration goes through addEventHandler, so the implementation decides where handlers are
     * kept.
     */
    fun registerEventHandler(handler: SocialEventHandler) = addEventHandler(handler)

    fun unregisterEventHandler(handler: SocialEventHandler) = removeEventHandler(handler)
}

/**
 * SocialClient is the same type under another name, not a separate interface.
 */
typealias SocialClient = SocialService
