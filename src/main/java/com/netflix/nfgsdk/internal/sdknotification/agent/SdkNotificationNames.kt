/*
 * Gives the notification agent its own names for two platform lookups as one-line extension
 * aliases. It also supplies a user status listener that rebuilds the agent's notification manager
 * after a login and after every profile change.
 */
package com.netflix.nfgsdk.internal.sdknotification.agent

import com.netflix.mediaclient.android.app.ForegroundMonitor
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.ServiceRegistry
import com.netflix.mediaclient.service.user.UserStatusListener

/** The agent's names for the platform's service registry and its activity tracker. */
internal fun NetflixPlatform.getMetricsAgent(): ServiceRegistry = getServiceRegistry()

/**
 * Supplies the ForegroundMonitor that the notification manager reads the foreground activity from.
 */
internal fun ServiceRegistry.getNfMetric(): ForegroundMonitor = getForegroundNotifier()

/**
 * Sets the agent's notification manager up again when the user or profile changes, with the
 * flag [SdkNotificationAgent.start] keeps (true).
 */
internal class MetricsUserStatusListener(private val agent: SdkNotificationAgent) : UserStatusListener {
    override fun onUserLoggedIn() = agent.setUp("onUserLoggedIn", true)

    override fun onProfileChange(success: Boolean) = agent.setUp("onProfileChange", true)
}
