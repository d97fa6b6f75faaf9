/*
 * Declares what the social screens need from the social service. Each list has two calls: an
 * observe call that streams the stored list as a Flow, and a refresh call that asks the server.
 * Player actions take the other player's id and return a NetflixResult of SocialOperationResult.
 * The online visibility setting has one call to read it and one to write it. The web view gets its
 * sign-in through createAutoLoginToken, which returns a Status rather than a NetflixResult.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.PlayerReport
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.nfgsdk.internal.api.Status
import kotlinx.coroutines.flow.Flow

/**
 * What the social screens ask of the social service for the signed-in player: the players they
 * list (as stored, refreshed from the server), one player, the actions on a player, and the
 * online visibility setting.
 */
interface SocialRepo {
    /**
     * Looks up one player by id, as opposed to findPlayerByHandle, which looks them up by handle.
     */
    suspend fun getPlayer(playerId: String): NetflixResult<SocialPlayer>

    /** The player whose handle is [handle], looked up on the server. */
    suspend fun findPlayerByHandle(handle: String): NetflixResult<SocialPlayer>

    /**
     * Answers an invitation that playerId sent to the signed-in player; declineInvite is the
     * refusal.
     */
    suspend fun acceptInvite(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun declineInvite(playerId: String): NetflixResult<SocialOperationResult>

    /**
     * Starts an invitation from the signed-in player toward playerId.
     */
    suspend fun sendFriendInvite(playerId: String): NetflixResult<SocialOperationResult>

    /**
     * Ends an existing friendship with playerId.
     */
    suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult>

    /**
     * Blocks playerId; the blocked player then belongs in the list that observeBlockedPlayers
     * streams.
     */
    suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult>

    /**
     * Undoes blockPlayer for playerId.
     */
    suspend fun unblockPlayer(playerId: String): NetflixResult<SocialOperationResult>

    /**
     * Unlike the other actions, this takes a whole PlayerReport instead of a bare id.
     */
    suspend fun reportPlayer(report: PlayerReport): NetflixResult<SocialOperationResult>

    /**
     * requestOnlineVisibilitySetting wraps this and keeps the data for the menu's cached read.
     */
    suspend fun fetchOnlineVisibility(): NetflixResult<OnlineVisibilitySetting>

    /**
     * Writes the setting; the cached copy kept by requestOnlineVisibilitySetting is not changed
     * here.
     */
    suspend fun updateOnlineVisibility(setting: OnlineVisibilitySetting): NetflixResult<SocialOperationResult>

    /**
     * observeAvailableFriendsCount counts the Available entries of each list this emits.
     */
    fun observeFriends(): Flow<List<SocialPlayer>>

    /**
     * observePendingInvitesCount emits the size of each list this emits.
     */
    fun observeFriendRequests(): Flow<List<SocialPlayer>>

    /**
     * Suggested players, filled by refreshSuggestions.
     */
    fun observeSuggestions(): Flow<List<SocialPlayer>>

    /**
     * BlockedPlayersViewModel holds this flow as its blockedPlayers state.
     */
    fun observeBlockedPlayers(): Flow<List<SocialPlayer>>

    /** Each refresh answers the server's error, if any; the stored list stays as it was then. */
    suspend fun refreshFriends(): NetflixResult<List<SocialPlayer>>

    /**
     * Same contract as refreshFriends, for the friend request list.
     */
    suspend fun refreshFriendRequests(): NetflixResult<List<SocialPlayer>>

    /**
     * Same contract as refreshFriends, for the suggestion list.
     */
    suspend fun refreshSuggestions(): NetflixResult<List<SocialPlayer>>

    /**
     * Same contract as refreshFriends; BlockedPlayersViewModel's reload calls it.
     */
    suspend fun refreshBlockedPlayers(): NetflixResult<List<SocialPlayer>>

    /** An auto-login token for the player, with which the social web view loads its page. */
    suspend fun createAutoLoginToken(): AutoLoginToken
}

/** An auto-login token, or [Status.Failed] without one. */
data class AutoLoginToken(val status: Status, val token: String?)
