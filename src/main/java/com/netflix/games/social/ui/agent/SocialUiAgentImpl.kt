/*
 * Runs the social features for the current player and connects the user agent, the local social
 * database, the GraphQL network client and an optional social web view. doInit must run first,
 * because it stores the user agent and the config agent that almost every other method reads.
 * Before that, lookups return null, empty results or error -3. Friend operations go through
 * withCurrentPlayer, then performOperation, then handleOperationResult, which refreshes or patches
 * the stored player entry and then pushes every stored entry to the social API through
 * refreshPlayerCache. Reads, refreshes and observed flows build a fresh repository on each call
 * over the same database and network client. The web view's bridge status is collected into shared
 * flags, and a READY_FOR_INIT status pushes the player cache again.
 */
package com.netflix.games.social.ui.agent

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.client.GamesClient
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.social.SocialAgent
import com.netflix.games.social.SocialDiagnostics
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.api.SocialApi
import com.netflix.games.social.api.SocialApiImpl
import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.games.social.db.SocialDbServiceApi
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.games.social.model.SocialNotification
import com.netflix.games.social.network.SocialNetworkClient
import com.netflix.games.social.network.SocialNetworkClientImpl
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.games.social.ui.SocialUiAgent
import com.netflix.games.social.ui.SocialUiExperience
import com.netflix.games.social.ui.SocialUiSettings
import com.netflix.games.social.ui.models.FriendModel
import com.netflix.games.social.ui.models.GameInvite
import com.netflix.games.social.ui.repo.SocialRepoImpl
import com.netflix.games.social.ui.repo.SocialRepoProvider
import com.netflix.games.social.ui.webview.BridgeStatus
import com.netflix.games.social.ui.webview.SocialWebView
import com.netflix.games.social.ui.webview.SocialWebViewImpl
import com.netflix.games.social.usecase.BlockedPlayersRepository
import com.netflix.games.social.usecase.FriendRequestsRepository
import com.netflix.games.social.usecase.FriendsRepository
import com.netflix.games.social.usecase.NotificationAcknowledger
import com.netflix.games.social.usecase.PlayerEntryRefresher
import com.netflix.games.social.usecase.PlayerProfileRepository
import com.netflix.games.social.usecase.SentRequestsRepository
import com.netflix.games.social.usecase.SuggestionsRepository
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.awaitUserReady
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.cloudsave.config.CloudSaveEnvironment
import com.netflix.nfgsdk.internal.graphql.client.SocialGraphQlClient
import com.netflix.nfgsdk.internal.graphql.data.type.SocialPresentActionSheetStart
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Default [SocialUiAgent] implementation using [UserAgent] for the current player and
 * [SocialDatabaseManager] for locally stored social data.
 */
internal class SocialUiAgentImpl constructor(
    private val context: Context,
    private val gamesClient: GamesClient,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val mainContext: CoroutineContext = Dispatchers.Main,
) : SocialAgent, SocialAgentListener, SocialUiAgent, CoroutineScope {

    /**
     * Created and destroyed on the main thread through MainScope. startCollectingBridgeStatus
     * reads whichever instance is stored here when its coroutine runs.
     */
    private var webView: SocialWebView? = null
    /**
     * Assigned only by the first doInit that sees a logged-in user. The init path and the profile
     * listener call track on it, and reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var eventTracker: SocialEventTracker

    /**
     * Holds the flag passed to the latest doInit call; the user status listener does not change
     * it.
     */
    var isUserLoggedIn = false
        private set

    private var featureFlags: SocialFeatureFlags? = null
    private var uiExperience: SocialUiExperience? = null
    private var actionSheetStart: SocialPresentActionSheetStart? = null
    private var webViewInitSent = false
    /**
     * Set to true on READY_FOR_INIT and to false on ERROR or NONE; LOADING and READY leave it
     * unchanged.
     */
    private var isBridgeReady = false
    /**
     * Holds the one coroutine collecting bridge status, so a restart can cancel the previous
     * collector before it starts another.
     */
    private var bridgeStatusJob: Job? = null
    /**
     * Guards the one-time setup in doInit. Once it is true, later doInit calls only update the
     * experience, flags, settings and login flag.
     */
    private var isInitDone = false
    private var userStatusListener: UserStatusListener? = null
    private var userAgent: UserAgent? = null
    private var sdkConfigAgent: SdkConfigAgent? = null

    /**
     * Receives the player's stored entries each time refreshPlayerCache runs.
     */
    private val socialApi: SocialApi = SocialApiImpl(gamesClient)
    private val eventHandlers = SocialEventHandlerRegistry(socialApi, this)

    // The social API's database, made before this agent as the platform starts: what its
    // real-time events store shows in this agent's flows.
    private val socialDatabaseManager: SocialDatabaseManager =
        (SocialRepoProvider.provideSocialRepo() as SocialRepoImpl).host.dbService()

    /**
     * Registered in doInit with the user agent, the database and this agent as listener; the event
     * tracker sends through it.
     */
    private val eventDispatcher: SocialEventDispatcher = SocialEventDispatcherImpl(context)

    private var uiSettings = SocialUiSettings()

    /**
     * Collected on Dispatchers.Default by startCollectingBridgeStatus. Each status updates
     * isBridgeReady, and READY_FOR_INIT also reloads the player cache.
     */
    private val bridgeStatusCollector = FlowCollector<BridgeStatus> { status ->
        Log.d("nf_socialUiAgentImpl", "socialBridgeStatus: $status")
        when (status) {
            BridgeStatus.READY_FOR_INIT -> {
                isBridgeReady = true
                // The launch uses the agent's own scope (IO by default), so the database read in
                // refreshPlayerCache does not block the collector.
                launch {
                    webViewInitSent = true
                    refreshPlayerCache()
                }
            }
            BridgeStatus.ERROR -> isBridgeReady = false
            BridgeStatus.NONE -> isBridgeReady = false
            BridgeStatus.LOADING,
            BridgeStatus.READY -> Unit
        }
    }

    /**
     * Receives the user agent's GraphQL client in doInit before it is used for any request.
     */
    private val networkClient: SocialNetworkClient = SocialNetworkClientImpl()

    /**
     * Passed both to the event tracker and to refreshSocial when the logged-in profile is
     * activated.
     */
    private val profileChangeReason = "onProfileChange"

    private val initReason = "onInit"

    // Guards refreshSocial so only one refresh runs at a time
    private val refreshMutex = Mutex()

    /**
     * Remembers the selected Social UI experience and creates or destroys the web view to match it.
     */
    fun setSocialUiExperience(socialUiExperience: SocialUiExperience) {
        Log.d(DiscoveryClImpl.logTag, "setSocialUiExperience: $socialUiExperience")
        uiExperience = socialUiExperience
        // For WEBVIEW, a new web view is created on every call and the bridge collection is
        // restarted. Android views must be built on the main thread, which is why MainScope is
        // used.
        if (SocialUiExperience.WEBVIEW == socialUiExperience) {
            MainScope().launch {
                webView = SocialWebViewImpl.create(context.applicationContext)
                setupWebView()
            }
            return
        }
        // Any other experience destroys the current web view, if it is the concrete
        // implementation, and clears the reference.
        MainScope().launch {
            (webView as? SocialWebViewImpl)?.destroy()
            webView = null
        }
    }

    fun doInit(
        reason: String,
        userAgent: UserAgent,
        isUserLoggedIn: Boolean,
        uiExperience: SocialUiExperience,
        sdkConfigAgent: SdkConfigAgent,
        featureFlags: SocialFeatureFlags,
        uiSettings: SocialUiSettings,
    ) {
        Log.d("nf_socialUiAgentImpl", "doInit reason: $reason $isUserLoggedIn init already done: $isInitDone")
        this.userAgent = userAgent
        this.sdkConfigAgent = sdkConfigAgent
        // Runs on every doInit, even when the user is logged out, so the web view can exist before
        // social setup.
        setSocialUiExperience(uiExperience)
        setSocialFeatureFlags(featureFlags)
        this.uiSettings = uiSettings
        this.isUserLoggedIn = isUserLoggedIn

        // The setup below needs a logged-in user and runs at most once per agent.
        if (isUserLoggedIn && !isInitDone) {
            eventDispatcher.register(userAgent, socialDatabaseManager, this)
            eventTracker = SocialEventTrackerImpl(userAgent, eventDispatcher)

            if (SocialUiExperience.WEBVIEW == uiExperience) {
                MainScope().launch {
                    webView = SocialWebViewImpl.create(context.applicationContext)
                }
            }

            // Network setup, web view setup, the social refresh and init tracking only happen for
            // an activated profile. Otherwise they wait for onLoggedInProfileActivated.
            if (userAgent.isCurrentProfileActivated) {
                networkClient.setGraphQlClient(userAgent.graphQlClient())
                Log.d("nf_socialUiAgentImpl", "current profile activated: setup social webview it'll init singleton webview")
                launch(mainContext) {
                    setupWebView()
                }
                // Launched on the agent's IO scope, separate from web view setup on the main
                // context, so neither waits for the other.
                launch { refreshSocial("init") }
                eventTracker.track(initReason)
            }

            // The activation check is repeated inside the coroutine, so it reads the profile state
            // when the coroutine starts rather than when doInit called it.
            launch {
                if (userAgent.isCurrentProfileActivated) {
                    refreshPlayerCache()
                }
            }

            // The user state listener is registered only once
            if (userStatusListener == null) {
                networkClient.setGraphQlClient(userAgent.graphQlClient())
                Log.d("nf_socialUiAgentImpl", "registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}")
                // Only profile activation triggers work. The other callbacks are empty, so a
                // logout or a user change leaves the stored state as it is.
                val listener = object : UserStatusListener {
                    override fun onUserLoggedIn() {
                    }

                    override fun onUserLoggedOut() {
                    }

                    override fun onLoggedInUserWillChange() {
                    }

                    override fun onLoggedInProfileWillChange() {
                    }

                    // Repeats the deferred part of init for the new profile: track the change, set
                    // up the web view, and refresh with the "onProfileChange" reason.
                    override fun onLoggedInProfileActivated() {
                        eventTracker.track(profileChangeReason)
                        setupWebView()
                        launch { refreshSocial(profileChangeReason) }
                    }
                }
                userAgent.addListener(listener)
                userStatusListener = listener
            } else {
                Log.d("nf_socialUiAgentImpl", "userAgent state listener already registered, ignore.")
            }

            // Runs whether or not the profile is activated, filling cachedActionSheetStart when
            // the server returns a game presence action.
            launch {
                fetchActionSheetStart()
            }

            // Set only after all launches are queued; a doInit call made while those coroutines
            // are still running already sees it as true.
            isInitDone = true
        } else {
            Log.d("nf_socialUiAgentImpl", "Social features are disabled")
        }
        Log.d("nf_socialUiAgentImpl", "doInit done")
    }

    fun setSocialFeatureFlags(flags: SocialFeatureFlags) {
        Log.d(DiscoveryClImpl.logTag, "setSocialFeatureFlags: $flags")
        featureFlags = flags
    }

    fun currentFeatureFlags(): SocialFeatureFlags {
        // Before any flags are set this returns a default SocialFeatureFlags, so callers never get
        // null.
        return featureFlags ?: SocialFeatureFlags()
    }

    fun currentUiExperience(): SocialUiExperience {
        return uiExperience ?: SocialUiExperience.NONE
    }

    override fun isActivityFeedEnabled(): Boolean {
        // False when no flags have been set yet or when the sub-flag is null; the two checks below
        // follow the same rule.
        return featureFlags?.activityFeed?.isEnabled ?: false
    }

    override fun isFriendsListEnabled(): Boolean {
        return featureFlags?.friendsList?.isEnabled ?: false
    }

    override fun isGamePresenceEnabled(): Boolean {
        return featureFlags?.gamePresence?.isEnabled ?: false
    }

    override fun cachedActionSheetStart(): SocialPresentActionSheetStart? {
        // Holds the value cached by fetchActionSheetStart or by the last presentActionSheet call,
        // or null if neither has run.
        return actionSheetStart
    }

    override fun currentPlayerId(): String? {
        return userAgent?.currentPlayerId
    }

    override fun socialNetworkClient(): SocialNetworkClient {
        return networkClient
    }

    override fun socialDbService(): SocialDbServiceApi {
        return socialDatabaseManager
    }

    override fun addSocialEventHandler(handler: SocialEventHandler) {
        eventHandlers.addHandler(handler)
    }

    override fun removeSocialEventHandler(handler: SocialEventHandler) {
        eventHandlers.removeHandler(handler)
    }

    // Restarts collecting the web view bridge status
    private fun startCollectingBridgeStatus() {
        bridgeStatusJob?.cancel()
        bridgeStatusJob = launch(Dispatchers.Default) {
            // If no web view exists when this coroutine starts, it ends without collecting.
            // setupWebView starts collection again after it creates one.
            val statusFlow = webView?.bridgeStatus() ?: return@launch
            statusFlow.collect(bridgeStatusCollector)
        }
    }

    private fun setupWebView() {
        // Works only in WEBVIEW mode with an activated profile. Otherwise it only logs, and
        // onLoggedInProfileActivated calls it again later.
        if (uiExperience == SocialUiExperience.WEBVIEW) {
            val userAgent = userAgent
            if (userAgent != null && userAgent.isCurrentProfileActivated) {
                startCollectingBridgeStatus()
                // The empty exception handler drops any failure from web view creation, so the
                // failure does not reach the agent's scope.
                launch(CoroutineExceptionHandler { _, _ -> } + mainContext) {
                    if (webView == null) {
                        webView = SocialWebViewImpl.create(context.applicationContext)
                        // Collection is restarted here because the first start above found no web
                        // view to read.
                        startCollectingBridgeStatus()
                    }
                }
                return
            }
            Log.d("nf_socialUiAgentImpl", "Profile not activated yet, deferring WebView setup")
        }
    }

    /**
     * Refreshes the local social data; a call made while a refresh is running is ignored.
     */
    suspend fun refreshSocial(reason: String) {
        // A call made while the mutex is held returns at once instead of waiting, so a refresh
        // requested mid-refresh is dropped, not queued.
        if (refreshMutex.isLocked) {
            Log.d("nf_socialUiAgentImpl", "Social already refreshing, ignore. - reason: $reason")
            return
        }
        Log.d("nf_socialUiAgentImpl", "Refresh social - reason $reason")
        refreshMutex.withLock {
            // This return leaves refreshSocial from inside withLock. The lock is still released,
            // because withLock unlocks in a finally block.
            awaitCurrentPlayerId() ?: return
            // The four refreshes run one after another in this order. Each one waits for the
            // current player again and is skipped if no player ID is available.
            refreshFriends()
            refreshSentRequests()
            refreshFriendRequests()
            refreshBlockedPlayers()
            socialDatabaseManager.printDb(userAgent?.currentProfile)
        }
    }

    private suspend fun awaitCurrentPlayerId(): String? {
        // Returns null before doInit has stored a user agent. Otherwise it suspends until the user
        // is ready and then returns the player ID, which can still be null.
        val userAgent = userAgent ?: return null
        awaitUserReady(userAgent)
        return userAgent.currentPlayerId
    }

    // Runs the block with the user agent, or fails with -3 when there is no current player
    private suspend fun <T> withCurrentPlayer(
        block: suspend (UserAgent) -> NetflixResult<T>,
    ): NetflixResult<T> {
        awaitCurrentPlayerId() ?: return NetflixResult.withError(-3)
        // The !! cannot fail here, because awaitCurrentPlayerId returns non-null only when
        // userAgent was already set.
        return block(userAgent!!)
    }

    /**
     * Does not wait for the user to be ready. Without a current player ID it returns and pushes
     * nothing.
     */
    private suspend fun refreshPlayerCache() {
        val userAgent = userAgent ?: return
        val currentPlayerId = userAgent.currentPlayerId ?: return
        val entries = socialDatabaseManager.getAllEntries(currentPlayerId)
        socialApi.updatePlayers(currentPlayerId, entries)
        SocialDiagnostics.logEntries(entries, currentPlayerId, "socialUiAgentImpl")
    }

    private suspend fun performOperation(
        playerId: String,
        userAgent: UserAgent,
        remoteCall: suspend (SocialGraphQlClient, String) -> NetflixResult<SocialOperationResult>,
        updateLocalEntry: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ): NetflixResult<SocialOperationResult> {
        // The remote call uses the user agent's GraphQL client, not the shared networkClient.
        val result = remoteCall(userAgent.graphQlClient(), playerId)
        return handleOperationResult(result, playerId, userAgent, updateLocalEntry)
    }

    /**
     * After a successful operation the player entry is refreshed from the server; when that refresh
     * fails the local entry is updated instead. The player cache is refreshed in every case.
     */
    private suspend fun handleOperationResult(
        result: NetflixResult<SocialOperationResult>,
        playerId: String,
        userAgent: UserAgent,
        updateLocalEntry: suspend (SocialDatabaseManager, SocialPlayerEntry) -> Unit,
    ): NetflixResult<SocialOperationResult> {
        val currentPlayerId = userAgent.currentPlayerId
        // A failed remote call, or no current player, skips the entry update but still refreshes
        // the cache below.
        if (result.data != null && currentPlayerId != null) {
            // The server copy of the entry is preferred. updateLocalEntry runs only when that
            // refresh reports an error and a local entry for the pair of players exists.
            val refreshResult = PlayerEntryRefresher(context, this.userAgent, socialDatabaseManager, networkClient)
                .refresh(playerId)
            if (refreshResult.error != null) {
                val entry = socialDatabaseManager.getSocialPlayerEntry(currentPlayerId, playerId)
                if (entry != null) {
                    // Runs the local database change on the agent's context, which is
                    // Dispatchers.IO by default.
                    withContext(this.coroutineContext) {
                        updateLocalEntry(socialDatabaseManager, entry)
                    }
                }
            }
        }
        refreshPlayerCache()
        // The caller gets the remote call's own result, not the result of the entry refresh.
        return result
    }

    /**
     * If the server refresh fails, sending or accepting a request updates the stored entry; the
     * four operations further down delete it instead.
     */
    override suspend fun sendFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return withCurrentPlayer { agent ->
            performOperation(
                playerId,
                agent,
                { client, id -> client.sendFriendRequest(id) },
                { db, entry -> db.updateSocialPlayerEntry(entry) },
            )
        }
    }

    override suspend fun acceptFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return withCurrentPlayer { agent ->
            performOperation(
                playerId,
                agent,
                { client, id -> client.acceptFriendRequest(id) },
                { db, entry -> db.updateSocialPlayerEntry(entry) },
            )
        }
    }

    /**
     * A declined request keeps no local entry; cancel, remove and block below delete the stored
     * entry in the same way.
     */
    override suspend fun declineFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return withCurrentPlayer { agent ->
            performOperation(
                playerId,
                agent,
                { client, id -> client.declineFriendRequest(id) },
                { db, entry -> db.deleteSocialPlayerEntry(entry) },
            )
        }
    }

    override suspend fun cancelFriendRequest(playerId: String): NetflixResult<SocialOperationResult> {
        return withCurrentPlayer { agent ->
            performOperation(
                playerId,
                agent,
                { client, id -> client.cancelFriendRequest(id) },
                { db, entry -> db.deleteSocialPlayerEntry(entry) },
            )
        }
    }

    override suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult> {
        return withCurrentPlayer { agent ->
            performOperation(
                playerId,
                agent,
                { client, id -> client.removeFriend(id) },
                { db, entry -> db.deleteSocialPlayerEntry(entry) },
            )
        }
    }

    override suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult> {
        return withCurrentPlayer { agent ->
            performOperation(
                playerId,
                agent,
                { client, id -> client.blockPlayer(id) },
                { db, entry -> db.deleteSocialPlayerEntry(entry) },
            )
        }
    }

    override suspend fun getFriends(): NetflixResult<List<FriendModel>> {
        // Each read builds a new repository over the shared database and network client. With no
        // current player it returns error -3 without calling the repository.
        return withCurrentPlayer { _ ->
            FriendsRepository(
                context,
                userAgent,
                socialDatabaseManager,
                networkClient,
                CloudSaveEnvironment.get(),
                gamesClient,
            ).load()
        }
    }

    override suspend fun getSentRequests(): NetflixResult<List<FriendModel>> {
        return withCurrentPlayer { _ ->
            SentRequestsRepository(context, userAgent, socialDatabaseManager, networkClient, gamesClient).load()
        }
    }

    override suspend fun getFriendRequests(): NetflixResult<List<FriendModel>> {
        return withCurrentPlayer { _ ->
            FriendRequestsRepository(
                context,
                userAgent,
                socialDatabaseManager,
                networkClient,
                CloudSaveEnvironment.get(),
                gamesClient,
            ).load()
        }
    }

    override suspend fun getSuggestions(): NetflixResult<List<FriendModel>> {
        return withCurrentPlayer { _ ->
            SuggestionsRepository(userAgent, socialDatabaseManager, networkClient, gamesClient).load()
        }
    }

    override suspend fun fetchPlayerProfile(playerId: String): NetflixResult<FriendModel> {
        return withCurrentPlayer { _ ->
            PlayerProfileRepository(context, userAgent, socialDatabaseManager, networkClient, gamesClient)
                .load(playerId)
        }
    }

    /**
     * Loads the profile exactly as fetchPlayerProfile does; getPlayerById below is the same.
     */
    override suspend fun getPlayer(playerId: String): NetflixResult<FriendModel> {
        return withCurrentPlayer { _ ->
            PlayerProfileRepository(context, userAgent, socialDatabaseManager, networkClient, gamesClient)
                .load(playerId)
        }
    }

    override suspend fun getPlayerById(playerId: String): NetflixResult<FriendModel> {
        return withCurrentPlayer { _ ->
            PlayerProfileRepository(context, userAgent, socialDatabaseManager, networkClient, gamesClient)
                .load(playerId)
        }
    }

    override suspend fun sendGameInvite(invite: GameInvite): NetflixResult<SocialOperationResult> {
        // The game ID is looked up before the player check. It can be null, and it is passed on as
        // it is.
        val gameId = sdkConfigAgent?.fetchCurrentPlatformGame()?.gameId?.toString()
        return withCurrentPlayer { _ ->
            networkClient.sendGameInvite(invite, gameId)
        }
    }

    override suspend fun presentActionSheet(start: SocialPresentActionSheetStart): NetflixResult<SocialOperationResult> {
        return withCurrentPlayer { _ ->
            actionSheetStart = start
            networkClient.presentActionSheet(start)
        }
    }

    override suspend fun fetchActionSheetStart(): NetflixResult<SocialPresentActionSheetStart> {
        val result = networkClient.fetchPresenceActions()
        // Picks the first non-null item whose type is GAME_PRESENCE. For items [null, OTHER,
        // GAME_PRESENCE with start S], S is cached and returned.
        val start = result.data?.firstOrNull { it?.type == "GAME_PRESENCE" }?.actionSheetStart
        if (start != null) {
            actionSheetStart = start
            return NetflixResult.withData(start)
        }
        // Without a matching start, the network error is returned if there is one; otherwise the
        // fallback is error -1, for example for an empty list.
        val error = result.error
        if (error != null) {
            return NetflixResult.withError(error)
        }
        return NetflixResult.withError(-1)
    }

    override suspend fun acknowledgeNotifications(notifications: List<SocialNotification>) {
        val currentPlayerId = awaitCurrentPlayerId() ?: return
        // The given notifications are marked as notified locally first. All unacknowledged
        // notifications for the player are then synced, not only the ones passed in.
        socialDatabaseManager.setNotified(currentPlayerId, notifications)
        val unacknowledged = socialDatabaseManager.getUnacknowledgedNotifications(currentPlayerId)
        if (unacknowledged.isEmpty()) {
            Log.d("nf_socialUiAgentImpl", "No unacknowledged notifications found to be synced")
            return
        }
        Log.d("nf_socialUiAgentImpl", "Found ${unacknowledged.size} unacknowledged notifications that need to be synced")
        NotificationAcknowledger(socialDatabaseManager, networkClient).acknowledge(unacknowledged)
    }

    suspend fun getNotifications(): List<SocialNotification> {
        val currentPlayerId = awaitCurrentPlayerId() ?: return emptyList()
        // A null result from the database becomes an empty list.
        return socialDatabaseManager.getNotifications(currentPlayerId) ?: emptyList()
    }

    fun notificationsFlow(): Flow<List<SocialNotification>> {
        // The player ID is read once, when this is called, without waiting for the user to be
        // ready. With no player yet the flow is empty and never updates.
        val currentPlayerId = userAgent?.currentPlayerId ?: return emptyFlow()
        return socialDatabaseManager.getNotificationsFlow(currentPlayerId)
    }

    suspend fun refreshFriends() {
        // The four refresh methods do nothing when there is no current player, so refreshSocial's
        // early exit is checked again in each of them.
        if (awaitCurrentPlayerId() != null) {
            FriendsRepository(
                context,
                userAgent,
                socialDatabaseManager,
                networkClient,
                CloudSaveEnvironment.get(),
                gamesClient,
            ).refresh()
        }
    }

    override suspend fun refreshSentRequests() {
        if (awaitCurrentPlayerId() != null) {
            SentRequestsRepository(context, userAgent, socialDatabaseManager, networkClient, gamesClient).refresh()
        }
    }

    override suspend fun refreshFriendRequests() {
        if (awaitCurrentPlayerId() != null) {
            FriendRequestsRepository(
                context,
                userAgent,
                socialDatabaseManager,
                networkClient,
                CloudSaveEnvironment.get(),
                gamesClient,
            ).refresh()
        }
    }

    suspend fun refreshBlockedPlayers() {
        if (awaitCurrentPlayerId() != null) {
            BlockedPlayersRepository(context, userAgent, socialDatabaseManager, networkClient, gamesClient).refresh()
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeSentRequests(): Flow<List<FriendModel>> {
        // The lambda ignores its argument, and the repository reads the userAgent field instead.
        val sentRequestsFlow = { _: UserAgent ->
            SentRequestsRepository(context, userAgent, socialDatabaseManager, networkClient, gamesClient).observe()
        }
        // userAgent is read when the flow is collected, not when this is called. If it is null
        // then, the flow completes without emitting. Otherwise it switches to the repository's
        // observed list.
        return flow { userAgent?.let { emit(it) } }.flatMapLatest { agent -> sentRequestsFlow(agent) }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeSuggestions(): Flow<List<FriendModel>> {
        val suggestionsFlow = { _: UserAgent ->
            SuggestionsRepository(userAgent, socialDatabaseManager, networkClient, gamesClient).observe()
        }
        // Follows the same collection-time rule as observeSentRequests, with no repository flow
        // when the user agent is unset.
        return flow { userAgent?.let { emit(it) } }.flatMapLatest { agent -> suggestionsFlow(agent) }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeFriendRequests(): Flow<List<FriendModel>> {
        val friendRequestsFlow = { _: UserAgent ->
            FriendRequestsRepository(
                context,
                userAgent,
                socialDatabaseManager,
                networkClient,
                CloudSaveEnvironment.get(),
                gamesClient,
            ).observe()
        }
        // Emits nothing if doInit has not stored a user agent by the time collection starts.
        return flow { userAgent?.let { emit(it) } }.flatMapLatest { agent -> friendRequestsFlow(agent) }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun observeFriends(): Flow<List<FriendModel>> {
        val friendsFlow = { _: UserAgent ->
            FriendsRepository(
                context,
                userAgent,
                socialDatabaseManager,
                networkClient,
                CloudSaveEnvironment.get(),
                gamesClient,
            ).observe()
        }
        // Friend list updates come from the repository's observe flow, which is built only after a
        // user agent exists at collection time.
        return flow { userAgent?.let { emit(it) } }.flatMapLatest { agent -> friendsFlow(agent) }
    }

    /** The social page's web view the agent keeps, if any. */
    internal fun socialWebView(): SocialWebView? = webView

    companion object
}
