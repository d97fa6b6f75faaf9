/*
 * Joins the social UI agent to its building blocks. Each request runs on the user agent's GraphQL
 * client. The database edits go through forwarding extensions, and the config flags are read
 * through extension properties. startSocialUiAgent builds the agent and runs doInit at once, then
 * again on every sign-in and sign-out. Database events reach the game's handlers on the main
 * thread through SocialEventHandlerRegistry. Tracked moments pass from SocialEventTrackerImpl to
 * the dispatcher, which logs the stored entries only after register has supplied a user agent and
 * a database.
 */
package com.netflix.games.social.ui.agent

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.SocialDiagnostics
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.api.SocialApi
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.notification.SocialNotification
import com.netflix.games.social.network.AddBlockRequest
import com.netflix.games.social.network.FriendIdRequest as AcceptInvitationRequest
import com.netflix.games.social.network.OperationRunner as RejectInvitationRequest
import com.netflix.games.social.network.SendEventRequest as SendInvitationRequest
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.network.SocialOperationRunner as RemoveFriendRequest
import com.netflix.games.client.GamesClient
import com.netflix.games.social.ui.FeatureFlag
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.SocialUiSettings
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.models.FriendModel
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.graphQlClient
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.e.CurrentPlatformGame
import com.netflix.nfgsdk.internal.graphql.api.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingQuery
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// The pieces the social UI agent is written against, joined to what builds: the user agent's
// GraphQL client and the social requests that run on it, the social database's edits, the current
// game, the SDK config's flags and the privacy settings read as presence actions.

/** What the agent's event parts call back into: the agent's own list refreshes. */
internal interface SocialAgentListener {
    /**
     * Refreshes the stored list of invitations the player sent.
     */
    suspend fun refreshSentRequests()

    suspend fun refreshFriendRequests()

    /**
     * Loads one player's FriendModel by id.
     */
    suspend fun fetchPlayerProfile(playerId: String): NetflixResult<FriendModel>

    /**
     * Takes the notifications that were shown, for the agent to mark as seen.
     */
    suspend fun acknowledgeNotifications(notifications: List<SocialNotification>)
}

/**
 * The game's social event handlers, told on the main thread of what the social database reports
 * (an invitation that arrived, a friend's presence that changed).
 */
internal class SocialEventHandlerRegistry(
    private val socialApi: SocialApi,
    private val listener: SocialAgentListener,
) : SocialEventHandler {
    /**
     * A copy-on-write set: adding the same handler twice keeps one copy. A handler can be added or
     * removed while a loop is running over the set.
     */
    private val handlers = CopyOnWriteArraySet<SocialEventHandler>()
    /**
     * Bound to the main looper, so each posted block runs on the UI thread in the order it was
     * posted.
     */
    private val mainThread = Handler(Looper.getMainLooper())

    /**
     * A handler hears only events that are posted after it is added.
     */
    fun addHandler(handler: SocialEventHandler) {
        handlers.add(handler)
    }

    fun removeHandler(handler: SocialEventHandler) {
        handlers.remove(handler)
    }

    override fun onFriendInvitationReceived(profile: Profile) {
        // One post covers the whole loop, and the set is read when the block runs on the main
        // thread. For example, handler A is added, then an invitation arrives, then handler B is
        // added before the block runs: both A and B are called.
        mainThread.post { handlers.forEach { it.onFriendInvitationReceived(profile) } }
    }

    override fun onPresenceChanged(presenceInfo: PresenceInfo) {
        // Presence changes follow the same single-post rule as invitations.
        mainThread.post { handlers.forEach { it.onPresenceChanged(presenceInfo) } }
    }
}

/** Where the agent's tracked moments go once a signed-in player is registered. */
internal interface SocialEventDispatcher {
    fun register(userAgent: UserAgent, db: SocialDatabaseManager, listener: SocialAgentListener)

    fun dispatch(event: String)
}

/** Logs the current player's stored social entries at each tracked moment, with its reason. */
internal class SocialEventDispatcherImpl(private val context: Context) : SocialEventDispatcher {
    /**
     * SupervisorJob means one log job that fails does not cancel the others; Dispatchers.IO keeps
     * the database read off the caller's thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Stays null until register, which is why dispatch does nothing before it.
     */
    private var userAgent: UserAgent? = null
    private var db: SocialDatabaseManager? = null

    override fun register(userAgent: UserAgent, db: SocialDatabaseManager, listener: SocialAgentListener) {
        this.userAgent = userAgent
        this.db = db
    }

    override fun dispatch(event: String) {
        // A dispatch before register, or while no player is signed in, is dropped without logging.
        val playerId = userAgent?.currentPlayerId ?: return
        val db = db ?: return
        // Looks up the player and the database now, but reads the entries later on IO. A player
        // change in between still logs the first player's entries.
        scope.launch { SocialDiagnostics.logEntries(db.getAllEntries(playerId), playerId, event) }
    }
}

internal interface SocialEventTracker {
    /**
     * The reason is passed on as the event name that appears in the log.
     */
    fun track(reason: String)
}

internal class SocialEventTrackerImpl(
    private val userAgent: UserAgent,
    private val dispatcher: SocialEventDispatcher,
) : SocialEventTracker {
    /**
     * Works only once the dispatcher has had register called.
     */
    override fun track(reason: String) = dispatcher.dispatch(reason)
}

/**
 * The user agent's GraphQL client, which the request extensions below are called on.
 */
internal fun UserAgent.graphQlClient(): GraphQLClient = graphQLClient

/**
 * Builds the request (an import alias) with this client and the player id, then awaits its result.
 * The extensions below follow the same pattern.
 */
internal suspend fun GraphQLClient.sendFriendRequest(playerId: String) = SendInvitationRequest(this, playerId).sendEvent()

/**
 * Accepting builds the aliased request and returns what getFriendId returns.
 */
internal suspend fun GraphQLClient.acceptFriendRequest(playerId: String) = AcceptInvitationRequest(this, playerId).getFriendId()

/**
 * Declining runs the aliased request's runOperation.
 */
internal suspend fun GraphQLClient.declineFriendRequest(playerId: String) = RejectInvitationRequest(this, playerId).runOperation()

/** No operation in the tree withdraws a sent invitation. */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
internal fun GraphQLClient.cancelFriendRequest(playerId: String): NetflixResult<SocialOperationResult> =
    NetflixResult.withError(-1, "No operation withdraws an invitation")

/**
 * This is the request type CompositeMetricsCollector.submit also runs; that version also removes
 * the stored entry.
 */
internal suspend fun GraphQLClient.removeFriend(playerId: String) = RemoveFriendRequest(this, playerId).runOperation()

/**
 * Blocking builds AddBlockRequest with the player id and returns what addBlock returns.
 */
internal suspend fun GraphQLClient.blockPlayer(playerId: String) = AddBlockRequest(this, playerId).addBlock()

/**
 * Passes the entry straight to the manager's updateEntry.
 */
internal suspend fun SocialDatabaseManager.updateSocialPlayerEntry(entry: SocialPlayerEntry) = updateEntry(entry)

/** The store keeps no deletions: the entry goes back to no relationship. */
internal suspend fun SocialDatabaseManager.deleteSocialPlayerEntry(entry: SocialPlayerEntry) = unblockPlayer(entry)

/** The game this SDK runs for, from the server; null when it cannot be read. */
internal suspend fun SdkConfigAgent.fetchCurrentPlatformGame() =
    try {
        // The result is null when fetch returns nothing; the catch below also gives null when the
        // read throws.
        CurrentPlatformGame(graphQlClient).fetch()?.game
    } catch (e: Exception) {
        null
    }

/** The SDK config carries no activity feed flag: off. */
internal val SocialFeatureFlags.activityFeed: FeatureFlag get() = FeatureFlag()

/**
 * The same flag object as friends, under the name the agent reads.
 */
internal val SocialFeatureFlags.friendsList: FeatureFlag get() = friends

/** A friend's game presence shows with the friends list. */
internal val SocialFeatureFlags.gamePresence: FeatureFlag get() = friends

/**
 * Reads the flag's enabled field under the name the agent uses.
 */
internal val FeatureFlag.isEnabled: Boolean get() = enabled

/** A privacy setting read as a presence action: its id is the action's type, its scope the sheet's start. */
internal val NpgPrivacySettingQuery.Setting.type: String get() = id

/**
 * The setting's scope, used as the sheet's start.
 */
internal val NpgPrivacySettingQuery.Setting.actionSheetStart get() = scope

/**
 * Starts the social UI agent for [platform]'s signed-in user as the platform starts its agents
 * once the user agent is up: with the SDK config's social UI choice and flags; again each time a
 * user signs in or out, so a player who signs in later gets the social set-up.
 */
internal fun startSocialUiAgent(context: Context, platform: GamesClient, userAgent: UserAgent): SocialUiAgentImpl =
    SocialUiAgentImpl(context, platform).apply {
        // Without an SdkConfigAgent, the agent is still returned, but doInit never runs and no
        // sign-in listener is added.
        val config = platform.agentRegistry.getAgent(SdkConfigAgent::class.java)
        if (config != null) {
            // Reads the login state, the experience and the flags again at each call. A config
            // change is picked up on the next sign-in or sign-out, and a null experience becomes
            // NONE.
            val init = { reason: String ->
                doInit(
                    reason,
                    userAgent,
                    userAgent.isUserLoggedIn,
                    config.getSocialExperience() ?: SocialUiExperience.NONE,
                    config,
                    config.getSocialFeatureFlags(),
                    SocialUiSettings(),
                )
            }
            // The first set-up runs at once with the current login state, even when nobody is
            // signed in.
            init("onInit")
            // The listener is added only after the first doInit. Every later sign-in or sign-out
            // runs doInit again, with its event name as the reason.
            userAgent.addListener(object : UserStatusListener {
                override fun onUserLoggedIn() = init("onUserLoggedIn")

                override fun onUserLoggedOut() = init("onUserLoggedOut")
            })
        }
    }
