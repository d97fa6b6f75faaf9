package com.netflix.games.messaging.client

import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Public calls return at once; the work runs in coroutines on coroutineContext, which is
 * Dispatchers.IO by default.
 */
internal class NotificationsClientImpl(
        private val tokenRegistry: TokenRegistry,
        private val notificationRegisterer: NotificationRegisterer,
        private val tokenService: TokenService,
        private val permissionStore: PermissionStore,
        private val autoOnboarding: Boolean,
        listenerRegistry: ListenerRegistry,
        override val api: Logger,
        override val tag: String = "NotificationsClientImpl",
        override val coroutineContext: CoroutineContext = Dispatchers.IO
) : Loggable, NotificationsApi, CoroutineScope {

    /**
     * Passed to updateRegistration as isLoggedIn, so no token is registered or revoked until the
     * listener reports enabled.
     */
    private var metricsEnabled = false

    init {
        // On enable, re-run registration for the token that is already stored.
        listenerRegistry.register(object : ListenerRegistry.Listener {
            override fun onEnabled() {
                // Set before launching so the re-registration below sees true.
                metricsEnabled = true
                launch {
                    tokenRegistry.getToken()?.let { fcmToken ->
                        notificationRegisterer.updateRegistration(fcmToken, permissionStore.hasPermission(), metricsEnabled)
                    }
                }
            }

            override fun onDisabled() {
                // Only later registrations see false; nothing is revoked here.
                metricsEnabled = false
            }
        })
    }

    override fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String) {
        logMessage("handleNotificationEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        launch { notifyEvent(notificationEvent, jsonData) }
    }

    private suspend fun notifyEvent(notificationEvent: NotificationEvent, jsonData: String) {
        logMessage("doNotifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        logResult(tokenService.notifyMessagingEvent(notificationEvent, jsonData))
    }

    override fun registerNotificationToken(notificationToken: String) {
        logMessage("registerNotificationToken(notificationToken=$notificationToken)")
        // With auto onboarding the token is not saved either, so a later onEnabled cannot
        // re-register it from this call.
        if (autoOnboarding) {
            logMessage("Auto onboarding enabled, skipping token registration")
            return
        }
        launch {
            // Saved first so that, while metrics are disabled, onEnabled can still register this
            // token later.
            tokenRegistry.saveToken(notificationToken)
            val permission = permissionStore.hasPermission()
            notificationRegisterer.updateRegistration(notificationToken, permission, metricsEnabled)
        }
    }

    interface ListenerRegistry {
        fun register(listener: Listener)

        interface Listener {
            fun onEnabled()
            fun onDisabled()
        }
    }
}
