/*
 * Declares the collector contract the social client uses for every server read and
 * acknowledgement, plus default methods that forward to it under caller-facing names. An
 * implementation must be given a GraphQL client through initialize before any fetch. Below it,
 * type aliases and execute() extensions give each request class one common entry point.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery

/**
 * The social service's network client ([DefaultSystemMetricsCollector]): each call is one request on
 * the GraphQL client it was initialized with. The operations name the lists they fetch; those
 * members hand on to the request that serves them.
 */
internal interface StatefulSystemMetricsCollector {
    /**
     * Returns the privacy settings as a list whose items may be null.
     */
    suspend fun fetchItems(): NetflixResult<List<NpgPrivacySettingQuery.Setting?>>

    /** The friends of [playerId], asked as [settingId]. */
    suspend fun fetchPlayersByKey(playerId: String, settingId: String, key: String): NetflixResult<List<SocialPlayerServerEntry>>

    /** The player whose handle is [settingId], as seen by [playerId]. */
    suspend fun fetchPlayer(playerId: String, settingId: String): NetflixResult<SocialPlayerServerEntry>

    /**
     * Returns one entry, not a list; the getIncomingInvites overload that takes a query forwards
     * here.
     */
    suspend fun fetchPlayerById(playerId: String, settingId: String): NetflixResult<SocialPlayerServerEntry>

    /** The players [playerId] blocks, asked as [settingId]. */
    suspend fun fetchPlayersForSetting(playerId: String, settingId: String): NetflixResult<List<SocialPlayerServerEntry>>

    /** The invitations [playerId] sent. */
    suspend fun fetchPlayers(playerId: String): NetflixResult<List<SocialPlayerServerEntry>>

    /** The invitations [playerId] received. */
    suspend fun fetchPlayerList(playerId: String): NetflixResult<List<SocialPlayerServerEntry>>

    /** The players suggested to [playerId] as friends. */
    suspend fun fetchPlayerEntries(playerId: String): NetflixResult<List<SocialPlayerServerEntry>>

    /** Acknowledges the friendships of [list]. */
    suspend fun updatePlayers(list: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>>

    /** Acknowledges the invitations of [list]. */
    suspend fun refreshPlayers(list: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>>

    fun initialize(metricSet: GraphQLClient)

    /** The friends of [playerId], asked as its profile [profileGuid] (the request's profile header). */
    suspend fun getFriends(playerId: String, profileGuid: String) = fetchPlayersByKey(profileGuid, playerId, playerId)

    /**
     * Passes key as settingId, so the blocked list is requested under that key.
     */
    suspend fun getBlockedPlayers(playerId: String, key: String) = fetchPlayersForSetting(playerId, key)

    /**
     * This overload returns the full received-invitations list.
     */
    suspend fun getIncomingInvites(playerId: String) = fetchPlayerList(playerId)

    /**
     * This overload takes a query and returns a single entry through fetchPlayerById, so its
     * result type differs from the one-argument form.
     */
    suspend fun getIncomingInvites(playerId: String, query: String) = fetchPlayerById(playerId, query)

    /**
     * A plain forward to fetchPlayerEntries under the caller-facing name.
     */
    suspend fun getSuggestedFriends(playerId: String) = fetchPlayerEntries(playerId)
}

// The requests under the names DefaultSystemMetricsCollector gives them.
internal typealias ItemsRequest = FetchListRequest
/**
 * The aliases add no behaviour: each name is the same class, so its constructors and members are
 * identical.
 */
internal typealias PlayersByKeyRequest = FriendsRequest
internal typealias PlayerRequest = PlayerByHandleRequest
internal typealias PlayersRequest = SocialPlayersRequest
internal typealias PlayerListRequest = SocialPlayersFetcher
internal typealias PlayerEntriesRequest = SocialSuggestionsFetcher
internal typealias UpdatePlayersRequest = AcknowledgeRequest
internal typealias RefreshPlayersRequest = SocialInvitations

/**
 * Each execute() only calls the request's own fetch method and returns that result unchanged, so
 * the return type is whatever that method declares.
 */
internal suspend fun FetchListRequest.execute() = fetchMetrics()
internal suspend fun FriendsRequest.execute() = fetchMetrics()
internal suspend fun PlayerByHandleRequest.execute() = getPlayer()
internal suspend fun SocialPlayersRequest.execute() = fetchPlayers()
internal suspend fun SocialPlayersFetcher.execute() = fetchPlayers()
internal suspend fun SocialSuggestionsFetcher.execute() = fetchSuggestions()
internal suspend fun AcknowledgeRequest.execute() = acknowledge()
internal suspend fun SocialInvitations.execute() = acknowledgeInvitations()
/**
 * CompositeMetricsCollector gets an execute() but no alias; it serves the blocked-players fetch.
 */
internal suspend fun CompositeMetricsCollector.execute() = fetchBlockedPlayers()

/** The players' presence lookup, as the social service names it. */
internal typealias PresenceRequest = PlayersPresenceRequest
