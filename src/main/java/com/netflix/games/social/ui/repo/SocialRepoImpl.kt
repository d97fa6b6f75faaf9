/*
 * Every suspend call that needs the signed-in player goes through withPlayer, which answers -3
 * when none is selected and otherwise runs the work on the IO dispatcher. Writes go through
 * perform: the server request runs first, and only when it returned data is the player's stored
 * entry updated, so a failed request never changes the database. getPlayer reads the database
 * first and asks the server only on a miss. The list flows and refreshes use helper objects built
 * anew on each call from the same user agent, database and host.
 */
package com.netflix.games.social.ui.repo

import android.content.Context
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.core.CoreServices
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.loaders.SocialPlayersLoader
import com.netflix.games.social.network.AddBlockRequest
import com.netflix.games.social.network.FriendIdRequest as AcceptInvitationRequest
import com.netflix.games.social.network.OperationRunner as RejectInvitationRequest
import com.netflix.games.social.network.PrivacySettingUpdateRequest
import com.netflix.games.social.network.RemoveBlockRequest
import com.netflix.games.social.network.SendEventRequest as SendInvitationRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SystemMetrics
import com.netflix.games.social.operations.BlockedPlayers
import com.netflix.games.social.operations.IncomingInvites
import com.netflix.games.social.operations.ResultMapper
import com.netflix.games.social.operations.SuggestedFriendsRepository
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.c.CompositeMetricsCollector
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.games.social.ui.models.PlayerReport
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.nfgsdk.internal.graphql.data.NgpFriendshipReportPlayerMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart as PrivacySettingScope
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput
import com.netflix.games.social.ui.AutoLoginToken
import com.netflix.nfgsdk.internal.api.Status
import com.netflix.nfgsdk.internal.common.autologin.AutoLoginTokenFetcher
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext

/**
 * The social screens' repository on the social service's [host] for the signed-in player of
 * [userAgent]: each action goes to the server through the user agent's GraphQL client and, once the
 * server has taken it, to the player's stored entry; the lists are the stored entries, refreshed
 * from the server.
 */
internal class SocialRepoImpl(
    private val context: Context,
    private val userAgent: UserAgent,
    internal val host: CompositeMetricsCollector,
    private val platform: NetflixPlatform,
) : SocialRepo {
    /**
     * Both are getters, not fields: host.dbService() and userAgent.graphQLClient are read again on
     * every use, so each call sees the current database and client.
     */
    private val database get() = host.dbService()
    private val client get() = userAgent.graphQLClient

    /**
     * A stored entry wins even if it is older than the server's copy; the server is asked only
     * when this profile has no entry for playerId.
     */
    override suspend fun getPlayer(playerId: String): NetflixResult<SocialPlayer> = withPlayer { profile ->
        val stored = database.getSocialPlayerEntry(profile, playerId)
        if (stored != null) {
            NetflixResult.withData(SocialPlayer(stored))
        } else {
            val fetched = host.metricsCollector().fetchPlayerById(profile, playerId)
            // Stores the fetched entry before returning it, so the next getPlayer for this id is
            // answered from the database; an error result stores nothing.
            fetched.data?.let { database.insertServerEntry(it) }
            ResultMapper.toSocialPlayer(fetched)
        }
    }

    /** The player's own handle finds no one to befriend: -801 (cannot search for self). */
    override suspend fun findPlayerByHandle(handle: String): NetflixResult<SocialPlayer> = withPlayer { profile ->
        val fetched = host.metricsCollector().fetchPlayer(profile, handle)
        val found = fetched.data
        // The found player's ucid is compared with the signed-in player's id, so searching one's
        // own handle returns the -801 error before anything is stored.
        if (found != null && found.ucid == profile) {
            return@withPlayer NetflixResult.withError(StatusCode.SOCIAL_INTERNAL_PLAYER_CANNOT_SEARCH_FOR_SELF.value, null)
        }
        // A found player is stored, as in getPlayer, before the result is mapped.
        found?.let { database.insertServerEntry(it) }
        ResultMapper.toSocialPlayer(fetched)
    }

    /**
     * Each action pairs its server request with the database change to apply after it; perform
     * decides when the second one runs.
     */
    override suspend fun acceptInvite(playerId: String) =
        perform(playerId, { AcceptInvitationRequest(client, playerId).getFriendId() }) { database.acceptIncomingInvite(it) }

    override suspend fun declineInvite(playerId: String) =
        perform(playerId, { RejectInvitationRequest(client, playerId).runOperation() }) { database.rejectPlayerInvite(it) }

    override suspend fun sendFriendInvite(playerId: String) =
        perform(playerId, { SendInvitationRequest(client, playerId).sendEvent() }) { database.invitePlayer(it) }

    /**
     * Unlike the other actions, this goes through host.submit and not perform, so this class
     * updates no stored entry; withPlayer still gives -3 when no player is selected.
     */
    override suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult> =
        withPlayer { host.submit(playerId) }

    override suspend fun blockPlayer(playerId: String) =
        perform(playerId, { AddBlockRequest(client, playerId).addBlock() }) { database.blockPlayer(it) }

    override suspend fun unblockPlayer(playerId: String) =
        perform(playerId, { RemoveBlockRequest(client, playerId).removeBlock() }) { database.unblockPlayer(it) }

    /** Sends [report] as a game moderation request about the reported player and the handle shown. */
    override suspend fun reportPlayer(report: PlayerReport) =
        perform(report.playerId, { sendReport(report) }) { database.reportPlayer(it) }

    override suspend fun fetchOnlineVisibility(): NetflixResult<OnlineVisibilitySetting> = withPlayer {
        val settings = host.metricsCollector().fetchItems()
        val error = settings.error
        // A server error is passed on unchanged, before the list is searched.
        if (error != null) return@withPlayer NetflixResult.withError(error)
        // Takes the first item whose id is GAME_PRESENCE, skipping null items, and maps its scope;
        // a missing item and an unknown scope both end in the -1 error. For example, a
        // GAME_PRESENCE item with scope FRIENDS gives ONLY_FRIENDS.
        val setting = settings.data?.firstOrNull { it?.id == ONLINE_VISIBILITY_SETTING }
            ?.let { visibilityOf(it.scope) }
            ?: return@withPlayer NetflixResult.withError(-1, "No online visibility setting")
        NetflixResult.withData(setting)
    }

    override suspend fun updateOnlineVisibility(setting: OnlineVisibilitySetting): NetflixResult<SocialOperationResult> =
        withPlayer {
            val scope = when (setting) {
                OnlineVisibilitySetting.ONLY_YOU -> PrivacySettingScope.YOU
                OnlineVisibilitySetting.ONLY_FRIENDS -> PrivacySettingScope.FRIENDS
            }
            // Only the server is updated and nothing is stored, so the next fetchOnlineVisibility
            // reads the new value back from the server.
            PrivacySettingUpdateRequest(client, ONLINE_VISIBILITY_SETTING, scope).updateSetting()
        }

    override fun observeFriends(): Flow<List<SocialPlayer>> = observe(SocialRelationship.CONNECTED)

    override fun observeFriendRequests(): Flow<List<SocialPlayer>> = invites().incomingInvitesFlow()

    override fun observeSuggestions(): Flow<List<SocialPlayer>> = suggestions().suggestedFriends()

    override fun observeBlockedPlayers(): Flow<List<SocialPlayer>> = blocks().blockedPlayersFlow()

    /**
     * None of the refreshes go through withPlayer, so this class gives them no -3 check and no
     * switch to IO; the loader is handed a network availability check to call.
     */
    override suspend fun refreshFriends() =
        SocialPlayersLoader(context, userAgent, database, host.metricsCollector(), "socialRepo") { ConnectivityUtils.isNetworkAvailable(context) }.load()

    override suspend fun refreshFriendRequests() = invites().getIncomingInvites()

    override suspend fun refreshSuggestions() = suggestions().fetchSuggestedFriends()

    override suspend fun refreshBlockedPlayers() = blocks().getBlockedPlayers()

    /**
     * currentPlayerId is read when a flow is made, not when it is collected, so a flow made before
     * a player is selected stays an empty list.
     */
    private fun observe(relationship: SocialRelationship): Flow<List<SocialPlayer>> =
        userAgent.currentPlayerId?.let { database.getSocialPlayersFlow(it, relationship) } ?: flowOf(emptyList())

    /**
     * The invite helper is gated by host.isSocialEnabled(), while the block helper below is gated
     * by host.isBlockEnabled().
     */
    private fun invites() = IncomingInvites(context, userAgent, database, host.metricsCollector()) { host.isSocialEnabled() }

    private fun suggestions() = SuggestedFriendsRepository(userAgent, database, host.metricsCollector(), CoreServices(platform))

    private fun blocks() =
        BlockedPlayers(context, userAgent, database, host.metricsCollector(), userAgent.currentProfileGuid ?: "") { host.isBlockEnabled() }

    /**
     * Runs [request] about [playerId]; once the server has taken it, [store] updates the player's
     * stored entry (a player never stored has none to update).
     */
    private suspend fun perform(
        playerId: String,
        request: suspend () -> NetflixResult<SocialOperationResult>,
        store: suspend (SocialPlayerEntry) -> Unit,
    ): NetflixResult<SocialOperationResult> = withPlayer { profile ->
        val result = request()
        // Success is judged by the data being non-null; an error result skips the database.
        if (result.data != null) {
            // The entry is read after the request returns, and a player with no stored entry gets
            // no update.
            database.getSocialPlayerEntry(profile, playerId)?.let { store(it) }
        }
        // The server result is returned unchanged; an exception thrown by store propagates out
        // instead.
        result
    }

    private suspend fun sendReport(report: PlayerReport): NetflixResult<SocialOperationResult> {
        // Every field is sent as present, even an empty additionalInfo; playerName goes out as the
        // gameHandle and additionalInfo as the reason.
        val input = SubmitGameModerationInput(
            playerUCID = Optional.present(report.playerId),
            gameHandle = Optional.present(report.playerName),
            reason = Optional.present(report.additionalInfo),
            isInappropriateBehavior = Optional.present(report.inappropriateBehavior),
            isInappropriateGameHandle = Optional.present(report.inappropriateHandle),
        )
        val response = try {
            client.mutate(NgpFriendshipReportPlayerMutation(input))
        } catch (e: ApolloException) {
            // Only ApolloException is caught: an ApolloNetworkException gives -7 and any other
            // gives -1, each with the exception's localized message.
            return NetflixResult.withError(if (e is ApolloNetworkException) -7 else -1, e.localizedMessage)
        }
        // A response that carries no data is a -1 error.
        val data = response.data ?: return NetflixResult.withError(-1, "Empty response from server")
        // isSuccess is compared with true, so false and null both end in the -6401 failure; only
        // an explicit true gives success carrying the reported player's id.
        return if (data.reportPlayer.onGameModerationResponse.isSuccess == true) {
            SystemMetrics.success(report.playerId)
        } else {
            SystemMetrics.failure(-6401, null)
        }
    }

    /**
     * Not run through withPlayer, so there is no -3 check and the fetch runs on the caller's
     * dispatcher.
     */
    override suspend fun createAutoLoginToken(): AutoLoginToken {
        val result = AutoLoginTokenFetcher(userAgent, TokenScope.ACCOUNT_LITE_SESSION_TRANSFER).createToken()
        // The status is Ok exactly when the fetcher returned a url.
        return AutoLoginToken(if (result.url != null) Status.Ok else Status.Failed, result.url)
    }

    /** Runs [block] for the selected player, or answers -3 when no player is selected. */
    private suspend fun <T> withPlayer(block: suspend (String) -> NetflixResult<T>): NetflixResult<T> {
        val profile = userAgent.currentPlayerId ?: return NetflixResult.withError(-3, "Profile ucid not found")
        // The block runs on Dispatchers.IO, so a caller on the main thread suspends rather than
        // waiting there on database or network work.
        return withContext(Dispatchers.IO) { block(profile) }
    }

    /**
     * UNKNOWN__ is Apollo's value for a scope the client's schema does not know; it maps to null,
     * which fetchOnlineVisibility turns into the -1 error.
     */
    private fun visibilityOf(scope: PrivacySettingScope): OnlineVisibilitySetting? = when (scope) {
        PrivacySettingScope.YOU -> OnlineVisibilitySetting.ONLY_YOU
        PrivacySettingScope.FRIENDS -> OnlineVisibilitySetting.ONLY_FRIENDS
        PrivacySettingScope.UNKNOWN__ -> null
    }

    /**
     * The same id is what fetchOnlineVisibility looks for and what updateOnlineVisibility writes,
     * so the two stay paired.
     */
    private companion object {
        /** The privacy setting that says who sees the player's game presence. */
        const val ONLINE_VISIBILITY_SETTING = "GAME_PRESENCE"
    }
}
