/*
 * init builds everything once, under a lock: a session id, the QoE service, test params when
 * automated, the app context, the CL logger and the ordered agent list. It then creates the
 * NetflixPlatform, stores it, and wires the game-facing APIs on NetflixGames.instance to it. APIs
 * that need the signed-in user are set from an init listener when the start finishes, and a
 * smaller set is set on failure. waitForAgent and registerAgentReadyListener reach agents through
 * the stored platform's registry.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MslAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.leaderboard.LeaderboardsImpl
import com.netflix.nfgsdk.internal.leaderboard.logging.LeaderboardLogger
import android.app.Application
import android.content.Context
import com.netflix.games.NetflixGames
import com.netflix.games.discovery.uiInfra.impl.DiscoveryUiAgentImpl
import com.netflix.games.NoOpLogger
import com.netflix.games.internal.commands.AccessCommands
import com.netflix.games.internal.commands.LoginCommands
import com.netflix.games.performance.crashreporting.CrashReporter
import com.netflix.games.performance.telemetry.TelemetryStoreImpl
import com.netflix.games.messaging.client.DeepLinksClientImpl
import com.netflix.games.messaging.client.NotificationRegisterer
import com.netflix.games.messaging.client.NotificationsClientImpl
import com.netflix.games.messaging.notifications.LoginWatcher
import com.netflix.games.messaging.notifications.NotificationManagerImpl
import com.netflix.games.messaging.notifications.NotificationsServiceImpl
import com.netflix.games.messaging.notifications.NotificationsStoreImpl
import com.netflix.games.messaging.deeplinks.DeepLinksRepositoryImpl
import com.netflix.games.player.profiles.ProfilesClientImpl
import com.netflix.games.progression.achievements.AchievementClientImpl
import com.netflix.games.progression.achievements.AchievementServiceImpl
import com.netflix.games.progression.stats.StatsRepositoryImpl
import com.netflix.games.social.createSocialApi
import com.netflix.games.sharing.SharingServiceImpl
import com.netflix.games.sharing.client.SharingClientImpl
import com.netflix.cl.model.game.GameSdkType
import com.netflix.games.cl.DefaultClLogger
import com.netflix.games.network.NetworkMonitor
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.sdknotification.agent.SdkNotificationAgent
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.nfgsdk.internal.cloudsave.BlobStoreClientImpl
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetricsReporter
import com.netflix.mediaclient.service.network.networkAgents
import com.netflix.mediaclient.service.nrts.impl.realtimeAgents
import com.netflix.mediaclient.util.HeadlessMode
import com.netflix.nfgsdk.internal.GameLaunchLinks
import com.netflix.nfgsdk.internal.TestParamsLoader
import com.netflix.nfgsdk.internal.collector.MetricCollectorProvider
import com.netflix.nfgsdk.internal.gamesession.GameSessionLogger
import com.netflix.nfgsdk.internal.qoe.api.QoeApi
import com.netflix.nfgsdk.internal.qoe.api.QoeProvider
import com.netflix.nfgsdk.internal.qoe.api.QoeService
import com.netflix.nfgsdk.internal.qoe.impl.CurrentQoeService
import com.netflix.cl.Logger
import com.netflix.games.client.ClientSession
import com.netflix.games.player.access.AccessClientImpl
import com.netflix.games.player.access.PlayerAccessServiceImpl
import com.netflix.mediaclient.service.user.FeatureFlags
import com.netflix.nfgsdk.internal.EventManager
import com.netflix.nfgsdk.internal.GameAppContext
import java.util.UUID
import com.netflix.games.social.ui.agent.SocialUiAgentImpl
import com.netflix.games.social.ui.agent.startSocialUiAgent
import kotlinx.coroutines.CompletableDeferred

/**
 * Holds the process's platform and the ids every CL event carries. [init] runs once at process
 * start (see [NetflixPlatformInitializer]); the platform's agents start when the game first asks
 * for the SDK ([com.netflix.games.NetflixGames]).
 */
object NetflixPlatformProvider {
    /** One id per run of the game, created with the platform. */
    @get:JvmName("gamePlaySessionId")
    val gamePlaySessionId: String?
        get() = sessionId

    /**
     * The getter is renamed because its default JVM name, getGameSdkType, is already taken by the
     * static function below.
     */
    @get:JvmName("gameSdkType")
    val gameSdkType: GameSdkType?
        get() = sdkType

    /**
     * The getter is renamed because getNetflixPlatformProperty is already taken by the static
     * function below. This property, netflixPlatform and that function all return the same field.
     */
    @get:JvmName("netflixPlatformProperty")
    val netflixPlatformProperty: NetflixPlatform?
        get() = platform

    @get:JvmName("netflixPlatform")
    val netflixPlatform: NetflixPlatform?
        get() = platform

    /**
     * Volatile so that readers outside the synchronized init, such as waitForAgent, see the
     * platform once it is set.
     */
    @Volatile
    private var platform: NetflixPlatform? = null

    /** The social UI agent, started with the platform's user agent (see [startSocialUiAgent]). */
    internal var socialUiAgent: SocialUiAgentImpl? = null

    /** The SDK notification agent, started with the platform's user agent. */
    internal var sdkNotificationAgent: SdkNotificationAgent? = null
        /**
         * Only this object sets it, and only after the platform's start succeeds.
         */
        private set
    /**
     * Set in init before the platform exists, so it is null until init runs.
     */
    private var sessionId: String? = null
    private var sdkType: GameSdkType? = null

    @JvmStatic
    fun getGamePlaySessionId(): String? = sessionId

    @JvmStatic
    fun getGameSdkType(): GameSdkType? = sdkType

    @JvmStatic
    fun getNetflixPlatformProperty(): NetflixPlatform? = platform

    /** Creates the platform and its agents for this process; later calls return the same one. */
    @JvmStatic
    @Synchronized
    fun init(context: Context): NetflixPlatform {
        // Returning the stored platform means a second call creates no new session id, agents or
        // API wiring.
        platform?.let { return it }
        // A fresh random UUID for each platform created, read through gamePlaySessionId by the
        // session-id lambdas given to the registry and the agents.
        sessionId = UUID.randomUUID().toString()
        // The GraphQL client takes its QoE tracker when the network agents make it.
        QoeService.install(CurrentQoeService)
        // Under automation (a test harness drives the app) the SDK takes the harness's test params;
        // they go into the preferences before the agents read them.
        if (HeadlessMode.isHeadless(context)) TestParamsLoader(context.applicationContext)
        val platformContext = GameAppContext.getInstance(context)
        // Constructed for its side effects; the instance is not kept here.
        EventManager(platformContext)
        val clLogger = DefaultClLogger()
        val sdkConfigAgent = SdkConfigAgent(platformContext, clLogger)
        // Kept in a local variable because the access, sharing and fallback social services below
        // also take it. It waits on the agents named MslAgent.NAME and DeviceAuthAgent.NAME.
        val userAgent = UserAgentImpl(platformContext, listOf(MslAgent.NAME, DeviceAuthAgent.NAME), clLogger)
        // The list runs config, game features, network agents, user agent, realtime agents, then
        // the discovery UI agent. The platform still starts them by their dependencies, not by
        // this order.
        val agents: List<Agent> = listOf(sdkConfigAgent, GameFeaturesAgent(platformContext, clLogger)) + networkAgents(platformContext, clLogger) +
            listOf(userAgent) +
            realtimeAgents(platformContext, clLogger) + DiscoveryUiAgentImpl(platformContext, clLogger)
        // No error agents are passed, so a failed start only completes with SDK_INIT_FAILED.
        return NetflixPlatform(platformContext, agents, emptyList()).also {
            // The platform is stored before the APIs are wired, so code below that reads
            // netflixPlatform already sees it.
            platform = it
            (context.applicationContext as Application).registerActivityLifecycleCallbacks(GameLaunchLinks)
            // Player access: the service checks access as the platform starts and answers the
            // game's access API; the test-hook commands reach it (and the user agent) by broadcast.
            val featureFlags = FeatureFlags { it.agentRegistry.getAgent(SdkConfigAgent::class.java) }
            // The access service gets the platform, the user agent, and flags that look up
            // SdkConfigAgent in the registry when read.
            val accessService = PlayerAccessServiceImpl(it, platformContext, userAgent, featureFlags, clLogger, Logger.sink)
            // The game's access API wraps the service with an empty client session.
            NetflixGames.instance.accessApi = AccessClientImpl(accessService, object : ClientSession {})
            AccessCommands.register(context.applicationContext, it)
            LoginCommands.register(context.applicationContext, it)
            // Crash reporting takes the registry's app-foreground source and the config agent,
            // both of which exist before the start finishes.
            CrashReporter.install(context.applicationContext, it.getServiceRegistry().getAppForeground(), sdkConfigAgent)
            NetflixGames.instance.telemetryApi = TelemetryStoreImpl(sdkConfigAgent, it.getServiceRegistry(), clLogger, NoOpLogger())
            NetflixGames.instance.statsApi = StatsRepositoryImpl.create(context.applicationContext, it)
            NetflixGames.instance.profilesApi = ProfilesClientImpl.create(it)
            NetflixGames.instance.achievementsApi = AchievementClientImpl(AchievementServiceImpl.create(it, NoOpLogger()), NoOpLogger())
            NetflixGames.instance.sharingApi = SharingClientImpl(SharingServiceImpl(userAgent, NoOpLogger()), NoOpLogger())
            NetflixGames.instance.leaderboards = LeaderboardsImpl(LeaderboardLogger(), it)
            NetflixGames.instance.deepLinksApi = DeepLinksClientImpl.create(DeepLinksRepositoryImpl())
            val notificationSettings = NotificationManagerImpl.create(context.applicationContext)
            // One notifications service instance is shared by the registerer and the client, so
            // registration and delivery go through the same object.
            val notificationsService = NotificationsServiceImpl(context.applicationContext, clLogger, NoOpLogger(), enabled = true)
            NetflixGames.instance.notificationsApi = NotificationsClientImpl(
                NotificationsStoreImpl.create(context.applicationContext),
                NotificationRegisterer(notificationsService, NoOpLogger()),
                notificationsService,
                notificationSettings,
                false,
                LoginWatcher(it),
                NoOpLogger(),
            )
            // Cloud saves need the signed-in user: the blob store is set once the platform has
            // started with its user agent. The game session logger starts then too (cloud-save
            // events carry its session id), and QoE, with the fetched config's sampling.
            it.registerInitListener(object : PlatformInitListener {
                // Runs on the default dispatcher from registerInitListener, not on the thread that
                // called init.
                override fun onInitialized(userAgent: UserAgent) {
                    it.getServiceRegistry().getService(GameSessionLogger::class.java)
                    // QoE is initialized before QoeApi.install, so the navigation lambda has a
                    // current provider to read; if getCurrent returns null, the lambda yields
                    // null.
                    QoeProvider.initialize(context.applicationContext, it)
                    QoeApi.install { QoeProvider.getCurrent()?.navigation }
                    NetflixGames.instance.socialApi = createSocialApi(context.applicationContext, it, userAgent)
                    // The social UI and SDK notification agents are only created on success, so
                    // both stay null after a failed start.
                    socialUiAgent = startSocialUiAgent(context.applicationContext, it, userAgent)
                    sdkNotificationAgent = SdkNotificationAgent(context.applicationContext).apply {
                        start(userAgent, platformContext.getUiApi().getGamesMenuButtonInfoProvider(), true)
                    }
                    NetflixGames.instance.blobStoreApi = blobStore()
                }

                // A failed start still hands the game its clients, which answer not initialised.
                override fun onInitializationFailed(status: Status) {
                    // With no user agent handed over, the social API is built on the UserAgentImpl
                    // created in init.
                    NetflixGames.instance.socialApi = createSocialApi(context.applicationContext, it, userAgent)
                    NetflixGames.instance.blobStoreApi = blobStore()
                }

                // Each call builds a new client, and each of the two paths calls it once.
                private fun blobStore() = BlobStoreClientImpl(
                    CloudSaveMetricsReporter(clLogger, object : MetricCollectorProvider {
                        // Reads the registry's game session id each time a collector id is asked
                        // for.
                        override fun collectorId(): String? = it.getServiceRegistry().gameSessionId()
                    }),
                    platformContext,
                    it,
                    NetworkMonitor { ConnectivityUtils.isNetworkAvailable(context.applicationContext) },
                )
            })
        }
    }

    /** Waits until the platform has started and returns its agent of [type], or null. */
    suspend fun <T : Agent> waitForAgent(type: Class<T>): T? {
        // Returns null at once when init has not run, instead of waiting for a platform to appear.
        val current = platform ?: return null
        // Waits for the start to finish, whether it succeeds or fails; this call does not start
        // the platform itself.
        current.awaitReady()
        return current.agentRegistry.getAgent(type)
    }

    /** [listener] is told once the agent of [type] is ready or has failed. */
    @JvmStatic
    fun <T : Agent> registerAgentReadyListener(type: Class<T>, listener: AgentReadyListener<in T>) {
        // Throws IllegalStateException when init has not yet created the platform.
        checkNotNull(platform) { "Platform not created" }.agentRegistry.addReadyListener(type, listener)
    }
}
