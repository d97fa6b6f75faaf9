package com.netflix.nfgsdk.internal.sdknotification.agent

import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.notification.AchievementNotificationUi
import com.netflix.games.social.notification.SocialNotificationHandler
import com.netflix.games.social.notification.SocialNotificationOptions
import com.netflix.games.social.ui.notification.SocialNotificationUi
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.nfgsdk.internal.achievements.notification.metrics.MetricEvent
import com.netflix.nfgsdk.internal.achievements.notification.metrics.SessionMetric
import com.netflix.nfgsdk.internal.sdknotification.NotificationManager
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider

/**
 * Agent that sets up the [NotificationManager] used for SDK notifications.
 */
internal class SdkNotificationAgent(private val context: Context) {

    /**
     * Must be set by start() before setUp() can build a manager; otherwise reading it here throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var buttonInfoProvider: GameMenuButtonInfoProvider
    private var notificationManager: NotificationManager? = null
    private var userAgent: UserAgent? = null
    private var userStatusListener: UserStatusListener? = null
    private var metricsEnabled = false

    companion object {
        private fun registerHandlers(notificationManager: NotificationManager, metricsEnabled: Boolean) {
            // The achievement handler is always registered. The social handler is registered only
            // when metricsEnabled is true.
            notificationManager.register(MetricEvent(AchievementNotificationUi.notificationFactory(), SessionMetric(NetflixPlatformProvider.gamePlaySessionId)))
            if (metricsEnabled) {
                notificationManager.register(SocialNotificationHandler(SocialNotificationUi.notificationFactory(), SocialNotificationOptions()))
            }
        }
    }

    /**
     * Create [notificationManager] with the nf metric, if available, and the button info
     * provider, and register its notification handlers.
     */
    private fun setUpNotificationManager(metricsEnabled: Boolean) {
        // If the platform property, metrics agent or nf metric is null, nothing is created and
        // notificationManager keeps its previous value.
        NetflixPlatformProvider.netflixPlatformProperty?.getMetricsAgent()?.getNfMetric()?.let { nfMetric ->
            NotificationManager(context, nfMetric, buttonInfoProvider).apply {
                registerHandlers(this, metricsEnabled)
            }.also { notificationManager = it }
        }
    }

    /**
     * Release the current [notificationManager] and set up a new one.
     *
     * @param [reason] will be logged for manual debugging;
     */
    fun setUp(reason: String, metricsEnabled: Boolean) {
        this.metricsEnabled = metricsEnabled
        Log.d("SdkNotificationAgentImpl","Setting up sdkNotificationManager. Reason: $reason")
        // The old manager's resources are released before the replacement is built, so only one
        // manager holds them at a time.
        notificationManager?.releaseResource()
        setUpNotificationManager(metricsEnabled)
    }

    /**
     * Start agent with
     *  1. setting up [notificationManager] with the nf metric and button info provider
     *  2. registering a {@link UserStatusListener} to [userAgent], unless one is already registered.
     */
    fun start(
        userAgent: UserAgent,
        buttonInfoProvider: GameMenuButtonInfoProvider,
        metricsEnabled: Boolean
    ) {
        this.userAgent = userAgent
        this.buttonInfoProvider = buttonInfoProvider
        this.metricsEnabled = true
        setUpNotificationManager(metricsEnabled)
        // The listener is registered only once. Later calls replace userAgent and the provider but
        // do not add a listener to a new userAgent.
        if (userStatusListener == null) {
            Log.d("SdkNotificationAgentImpl","registerForUserStateChanges loggedIn?:${userAgent.isUserLoggedIn}")
            MetricsUserStatusListener(this).apply {
                userAgent.addListener(this)
            }.also { userStatusListener = it}
        } else {
            Log.d("SdkNotificationAgentImpl","userAgent state listener already registered, ignore.")
        }
    }

    /** Shows [notification] over the game through the current manager; false when it shows nothing. */
    fun show(notification: Any): Boolean = notificationManager?.show(notification) ?: false
}
