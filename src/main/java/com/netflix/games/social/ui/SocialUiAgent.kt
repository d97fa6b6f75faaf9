/*
 * Declares the calls the social UI agent answers, over FriendModel rather than SocialPlayer. Each
 * relationship action takes the other player's id and returns a NetflixResult of
 * SocialOperationResult. The lists come in pairs: a suspend get call that asks once, and an
 * observe call that streams the list. The action sheet has two calls: fetchActionSheetStart
 * produces a SocialPresentActionSheetStart, which presentActionSheet then takes.
 */
package com.netflix.games.social.ui

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.models.FriendModel
import com.netflix.games.social.ui.models.GameInvite
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import kotlinx.coroutines.flow.Flow

/** The social UI agent's calls: the player's relationships, their lists and the presence setting. */
internal interface SocialUiAgent {
    /**
     * Starts an invitation to playerId; in the joins it is built on the GraphQL client's
     * sendFriendRequest.
     */
    suspend fun sendFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    /**
     * Accepts an invitation that playerId sent.
     */
    suspend fun acceptFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    /**
     * Refuses an invitation that playerId sent.
     */
    suspend fun declineFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    /**
     * Withdraws an invitation the signed-in player sent; the joins'
     * GraphQLClient.cancelFriendRequest returns an error result.
     */
    suspend fun cancelFriendRequest(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult>

    suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult>

    /**
     * Asks for the friend list once; observeFriends streams it instead.
     */
    suspend fun getFriends(): NetflixResult<List<FriendModel>>

    /**
     * Invitations the signed-in player sent and that are still open; observeSentRequests streams
     * them.
     */
    suspend fun getSentRequests(): NetflixResult<List<FriendModel>>

    suspend fun getFriendRequests(): NetflixResult<List<FriendModel>>

    suspend fun getSuggestions(): NetflixResult<List<FriendModel>>

    /**
     * Takes the same id parameter as getPlayerById; both answer one FriendModel.
     */
    suspend fun getPlayer(playerId: String): NetflixResult<FriendModel>

    suspend fun getPlayerById(playerId: String): NetflixResult<FriendModel>

    suspend fun sendGameInvite(invite: GameInvite): NetflixResult<SocialOperationResult>

    /**
     * Takes the start that fetchActionSheetStart produced.
     */
    suspend fun presentActionSheet(start: SocialPresentActionSheetStart): NetflixResult<SocialOperationResult>

    suspend fun fetchActionSheetStart(): NetflixResult<SocialPresentActionSheetStart>

    fun observeSentRequests(): Flow<List<FriendModel>>

    fun observeSuggestions(): Flow<List<FriendModel>>

    fun observeFriendRequests(): Flow<List<FriendModel>>

    fun observeFriends(): Flow<List<FriendModel>>
}
