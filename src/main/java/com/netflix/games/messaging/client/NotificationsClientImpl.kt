/*
 * Connects the notifications API to the token service. Incoming events are forwarded in the
 * background, and new tokens are stored and then passed to NotificationRegisterer with the stored
 * alert permission. A listener registered at construction keeps metricsEnabled in step with enable
 * and disable callbacks, and that flag reaches updateRegistration as its isLoggedIn argument. All
 * work runs in coroutines launched on this object's own context, which is Dispatchers.IO by
 * default, so public calls return before the work finishes.
 */
package com.netflix.games.messaging.client

import com.netflix.games.logging.ServiceLogger
import com.netflix.games.messaging.core.NotificationSettings as PermissionStore
import com.netflix.games.messaging.core.NotificationsService as TokenService
import com.netflix.games.messaging.core.PushTokenStore as TokenRegistry
import com.netflix.games.logging.Logger
import com.netflix.games.messaging.notifications.NotificationEvent
import com.netflix.games.messaging.notifications.NotificationsApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class NotificationsClientImpl(
        private val tokenRegistry: TokenRegistry,
        private val notificationRegisterer: NotificationRegisterer,
        private val tokenService: TokenService,
        private val permissionStore: PermissionStore,
        private val autoOnboarding: Boolean,
        listenerRegistry: ListenerRegistry,
        override val metrics: Logger,
        override val serviceName: String = "NotificationsClientImpl",
        override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ServiceLogger, NotificationsApi, CoroutineScope {

    /**
     * Written by the listener callbacks and read inside launched coroutines. While it is false,
     * updateRegistration neither registers nor revokes.
     */
    private var metricsEnabled = false

    init {
        // On enable, re-run registration for the token that is already stored.
        listenerRegistry.register(object : ListenerRegistry.Listener {
            override fun onEnabled() {
                metricsEnabled = true
                // The flag is read when the coroutine runs, not when onEnabled fires, so an
                // onDisabled call in between makes this pass false. With no stored token, nothing
                // happens.
                launch {
                    tokenRegistry.readToken()?.let { fcmToken ->
                        notificationRegisterer.updateRegistration(fcmToken, permissionStore.alertEnabled(), metricsEnabled)
                    }
                }
            }

            override fun onDisabled() {
                metricsEnabled = false
            }
        })
    }

    override fun handleNotificationEvent(notificationEvent: NotificationEvent, jsonData: String) {
        logDebug("handleNotificationEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        launch { notifyEvent(notificationEvent, jsonData) }
    }

    private suspend fun notifyEvent(notificationEvent: NotificationEvent, jsonData: String) {
        logDebug("doNotifyMessagingEvent(notificationEvent=$notificationEvent, jsonData=$jsonData)")
        logIfFailure(tokenService.notifyMessagingEvent(notificationEvent, jsonData)) { "notifyMessagingEvent failed: $it" }
    }

    override fun registerNotificationToken(notificationToken: String) {
        logDebug("registerNotificationToken(notificationToken=$notificationToken)")
        // With autoOnboarding the token is not stored either, so a later onEnabled cannot
        // re-register it.
        if (autoOnboarding) {
            logDebug("Auto onboarding enabled, skipping token registration")
            return
        }
        launch {
            // The token is stored first so that a later onEnabled can replay registration for it
            // if metricsEnabled is still false now.
            tokenRegistry.writeToken(notificationToken)
            val permission = permissionStore.alertEnabled()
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
