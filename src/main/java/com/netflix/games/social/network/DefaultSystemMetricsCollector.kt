/*
 * Routes each social-network fetch and update through a request object that runs against one
 * stored GraphQLClient, and maps Apollo failures to NetflixResult error codes. initialize stores
 * the client; every operation copies it into a local value. While the client is unset, an
 * operation returns error -2 with no message and builds no request. Otherwise it builds the
 * matching request class from the client and the caller's arguments and returns that request's
 * execute result unchanged. errorResult is the shared fallback for request classes that catch
 * ApolloException.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.e_2
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery as DeviceBatteryMetricsCollector1

internal class DefaultSystemMetricsCollector : StatefulSystemMetricsCollector {
    /**
     * Null until initialize runs, so every method below checks it on each call.
     */
    private var metricSet: GraphQLClient? = null

    override suspend fun fetchItems(): NetflixResult<List<DeviceBatteryMetricsCollector1.Setting?>> {
        // The local copy gives a stable non-null client for the rest of the call, and -2 signals
        // that initialize has not run yet. The same guard opens every method below.
        val metricSet = metricSet ?: return NetflixResult.withError(-2, null)
        return ItemsRequest(metricSet).execute()
    }

    override suspend fun fetchPlayersByKey(playerId: String, settingId: String, key: String): NetflixResult<List<SocialPlayerServerEntry>> {
        val metricSet = metricSet ?: return NetflixResult.withError(-2, null)
        return PlayersByKeyRequest(metricSet, playerId, settingId, key).execute()
    }

    override suspend fun fetchPlayer(playerId: String, settingId: String): NetflixResult<SocialPlayerServerEntry> {
        val metricSet = metricSet ?: return NetflixResult.withError(-2, null)
        return PlayerRequest(metricSet, playerId, settingId).execute()
    }
    override suspend fun fetchPlayerById(playerId: String, settingId: String) : NetflixResult<SocialPlayerServerEntry> {
        val metricSet = metricSet ?: return NetflixResult.withError(-2, null)
        return SocialPlayerRequest(metricSet, playerId = playerId, settingId = settingId).execute()
    }

    override suspend fun fetchPlayersForSetting(playerId: String, settingId: String): NetflixResult<List<SocialPlayerServerEntry>> {
        val metricSet = metricSet ?: return NetflixResult.withError(-2, null)
        return CompositeMetricsCollector(metricSet, playerId, settingId).execute()
    }

    override suspend fun fetchPlayers(playerId: String): NetflixResult<List<SocialPlayerServerEntry>> {
        val metricSet = metricSet ?: return NetflixResult.withError(-2, null)
        return PlayersRequest(metricSet, playerId).execute()
    }

    override suspend fun fetchPlayerList(playerId: String): NetflixResult<List<SocialPlayerServerEntry>> {
        val metricSet = metricSet ?: return NetflixResult.withError(-2, null)
        return PlayerListRequest(metricSet, playerId).execute()
    }

    override suspend fun fetchPlayerEntries(playerId: String): NetflixResult<List<SocialPlayerServerEntry>> {
        val metricSet = metricSet ?: return NetflixResult.withError(-2, null)
        return PlayerEntriesRequest(metricSet, playerId).execute()
    }

    override suspend fun updatePlayers(list: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>> {
        val metricSet = metricSet ?: return NetflixResult.withError(-2, null)
        return UpdatePlayersRequest(metricSet, list).execute()
    }

    override suspend fun refreshPlayers(list: List<SocialPlayerEntry>): NetflixResult<List<SocialPlayerEntry>> {
        val metricSet = metricSet ?: return NetflixResult.withError(-2, null)
        return RefreshPlayersRequest(metricSet, list).execute()
    }

    override fun initialize(metricSet: GraphQLClient) {
        // Only the first client is kept and later calls are ignored, so the collector cannot be
        // switched to another client.
        if (this@DefaultSystemMetricsCollector.metricSet == null)
        {
            this@DefaultSystemMetricsCollector.metricSet = metricSet
        }
    }
}

// When the response carries GraphQL errors, the first error decides the code and the message.
internal fun errorResult(e: ApolloException, response: e_2<*>?): NetflixResult<SocialPlayerServerEntry> {
    // Example: an ApolloNetworkException with no GraphQL errors gives -7 and the exception's
    // localized message, while any other ApolloException gives -1.
    var code = if (e is ApolloNetworkException) -7 else -1
    var message = e.localizedMessage

    val errors = response?.d
    if (errors?.isNotEmpty() == true) {
        // Only two exact strings are recognised: reason INPUT_EXCEEDED_SIZE_LIMIT gives -2001 and
        // errorType INTERNAL gives -1. Anything else, including a missing map, gives -7 even when
        // the exception was not a network one.
        code = if (errors[0].a()?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
            -2001
        } else if (errors[0].a()?.get("errorType") == "INTERNAL") {
            -1
        } else {
            -7
        }
        // Whenever errors are present, the exception's text is replaced by the error's message.
        message = errors[0].b()
    }
    return NetflixResult.withError(code, message)
}
