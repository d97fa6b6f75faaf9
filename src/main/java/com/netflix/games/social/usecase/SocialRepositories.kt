/*
 * Wraps the social store and social requests into one class per list or action. observe is a flow
 * over stored entries. load and refresh go to the server and write back what returns, and refresh
 * discards the result. Without a user agent or current player id, loads return error -3 and
 * observe emits one empty list and ends. Several classes build their helper anew on every use, so
 * no helper state outlives a call.
 */
package com.netflix.games.social.usecase

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.client.GamesClient
import com.netflix.games.core.CoreServices
import com.netflix.games.social.SocialFeature
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialNotificationState
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.loaders.SocialPlayersLoader
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.network.SocialPlayerRequest
import com.netflix.games.social.operations.BlockedPlayers
import com.netflix.games.social.operations.IncomingInvites
import com.netflix.games.social.operations.ResultMapper
import com.netflix.games.social.operations.SuggestedFriendsRepository
import com.netflix.games.social.operations.toSocialPlayersResult
import com.netflix.games.social.ui.models.FriendModel
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.nfgsdk.internal.cloudsave.config.CloudSaveEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// The social UI agent's use cases: each list is the current player's stored entries of one
// relationship, refreshed from the server through the social requests that build (the loaders and
// operations the social service uses); the SDK config's social flags gate them as they gate the
// service.

private fun UserAgent?.storedFlow(db: SocialDatabaseManager, relationship: SocialRelationship): Flow<List<FriendModel>> =
    this?.currentPlayerId?.let { db.getSocialPlayersFlow(it, relationship) } ?: flowOf(emptyList())

/** The player's friends. */
internal class FriendsRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val db: SocialDatabaseManager,
    private val networkClient: SocialNetworkClient,
    private val environment: CloudSaveEnvironment,
    private val gamesClient: GamesClient,
) {
    suspend fun load(): NetflixResult<List<FriendModel>> {
        // The loader is tagged socialUiAgent: followed by the game's session id, for example
        // socialUiAgent:abc for session abc, and gets a network check bound to context.
        val agent = userAgent ?: return NetflixResult.withError(-3, "Profile ucid not found")
        return SocialPlayersLoader(context, agent, db, networkClient.collector, "socialUiAgent:${environment.gamePlaySessionId}") {
            ConnectivityUtils.isNetworkAvailable(context)
        }.load()
    }

    suspend fun refresh() {
        // The result is dropped whether it is an error or not; callers see changes only through
        // observe.
        load()
    }

    // Only the current player's CONNECTED entries.
    fun observe(): Flow<List<FriendModel>> = userAgent.storedFlow(db, SocialRelationship.CONNECTED)
}

/** The invitations the player sent, listed by the server (NgpFriendshipInvitationsSent) and stored. */
internal class SentRequestsRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val db: SocialDatabaseManager,
    private val networkClient: SocialNetworkClient,
    private val gamesClient: GamesClient,
) {
    suspend fun load(): NetflixResult<List<FriendModel>> {
        val playerId = userAgent?.currentPlayerId ?: return NetflixResult.withError(-3, "Profile ucid not found")
        val response = networkClient.collector.fetchPlayers(playerId)
        // Stored under OUTGOING_INVITE only when the response has data; either way the response
        // itself is mapped and returned.
        response.data?.let { db.insertServerList(playerId, it, SocialRelationship.OUTGOING_INVITE) }
        return toSocialPlayersResult(response)
    }

    suspend fun refresh() {
        load()
    }

    fun observe(): Flow<List<FriendModel>> = userAgent.storedFlow(db, SocialRelationship.OUTGOING_INVITE)
}

/** The invitations the player received. */
internal class FriendRequestsRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val db: SocialDatabaseManager,
    private val networkClient: SocialNetworkClient,
    private val environment: CloudSaveEnvironment,
    private val gamesClient: GamesClient,
) {
    /**
     * A getter, so every load, refresh and observe builds its own IncomingInvites; the friends
     * flag is read whenever that helper calls the lambda.
     */
    private val invites get() =
        IncomingInvites(context, userAgent, db, networkClient.collector) { SocialFeature.disable().friends.enabled }

    suspend fun load(): NetflixResult<List<FriendModel>> = invites.getIncomingInvites()

    suspend fun refresh() {
        invites.refresh()
    }

    fun observe(): Flow<List<FriendModel>> = invites.incomingInvitesFlow()
}

/** The players suggested to the player as friends. */
internal class SuggestionsRepository(
    private val userAgent: UserAgent?,
    private val db: SocialDatabaseManager,
    private val networkClient: SocialNetworkClient,
    private val gamesClient: GamesClient,
) {
    /**
     * Also a getter: each call gets a fresh SuggestedFriendsRepository over a fresh CoreServices.
     */
    private val suggestions get() = SuggestedFriendsRepository(userAgent, db, networkClient.collector, CoreServices(gamesClient))

    suspend fun load(): NetflixResult<List<FriendModel>> = suggestions.fetchSuggestedFriends()

    fun observe(): Flow<List<FriendModel>> = suggestions.suggestedFriends()
}

/** The players the player blocked. */
internal class BlockedPlayersRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val db: SocialDatabaseManager,
    private val networkClient: SocialNetworkClient,
    private val gamesClient: GamesClient,
) {
    suspend fun refresh() {
        // Built anew on each refresh, and gated by the blocking flag through the lambda.
        BlockedPlayers(context, userAgent, db, networkClient.collector, userAgent?.currentProfileGuid ?: "") {
            SocialFeature.disable().blocking.enabled
        }.refresh()
    }
}

/**
 * One player as the current player sees them: read from the server by id (the ngpPlayers query,
 * [SocialPlayerRequest]) and stored.
 */
internal class PlayerProfileRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val db: SocialDatabaseManager,
    private val networkClient: SocialNetworkClient,
    private val gamesClient: GamesClient,
) {
    suspend fun load(playerId: String): NetflixResult<FriendModel> =
        ResultMapper.toSocialPlayer(PlayerEntryRefresher(context, userAgent, db, networkClient).refresh(playerId))
}

/** Reads one player from the server by id and stores the entry. */
internal class PlayerEntryRefresher(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val db: SocialDatabaseManager,
    private val networkClient: SocialNetworkClient,
) {
    suspend fun refresh(playerId: String): NetflixResult<com.netflix.games.social.network.SocialPlayerServerEntry> {
        // Both guards give the same error -3, so a caller cannot tell a missing agent from a
        // missing player id.
        val agent = userAgent ?: return NetflixResult.withError(-3, "Profile ucid not found")
        val currentPlayerId = agent.currentPlayerId ?: return NetflixResult.withError(-3, "Profile ucid not found")
        // Both ids go into the request: the current player's and the one asked for.
        val result = SocialPlayerRequest(agent.graphQLClient, currentPlayerId, playerId).execute()
        result.data?.let { db.insertServerEntry(it) }
        // The raw result is returned whether or not it was stored, so the caller does the mapping.
        return result
    }
}

/** Tells the server which notifications the player has seen, and stores what it acknowledged. */
internal class NotificationAcknowledger(
    private val db: SocialDatabaseManager,
    private val networkClient: SocialNetworkClient,
) {
    /**
     * Only entries the server returns are marked ACKNOWLEDGED; an empty list makes no request and
     * writes nothing. The requests run in the caller's context, and only the writes move.
     */
    suspend fun acknowledge(entries: List<SocialPlayerEntry>) {
        // The split is by relationship: CONNECTED entries go to updatePlayers and all others go to
        // refreshPlayers.
        val (friendships, invitations) = entries.partition { it.relationship == SocialRelationship.CONNECTED }
        // An empty group makes no request, and a response without data adds nothing. For example,
        // one CONNECTED entry and one invitation give two requests, and both returned lists are
        // joined into one.
        val acknowledged = listOfNotNull(
            friendships.takeIf { it.isNotEmpty() }?.let { networkClient.collector.updatePlayers(it).data },
            invitations.takeIf { it.isNotEmpty() }?.let { networkClient.collector.refreshPlayers(it).data },
        ).flatten()
        // The store's writes block: off the main thread, where the notification handler acknowledges.
        withContext(Dispatchers.IO) { acknowledged.forEach { db.updateEntry(it.copy(notificationState = SocialNotificationState.ACKNOWLEDGED)) } }
    }
}
