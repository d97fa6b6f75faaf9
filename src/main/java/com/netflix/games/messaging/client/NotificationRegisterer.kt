/*
 * Decides from permission and login state whether a messaging token is registered with or revoked
 * from the token service. It logs each decision at debug level and passes each service result to
 * logIfFailure with a message lambda.
 */
package com.netflix.games.messaging.client

import com.netflix.games.logging.ServiceLogger
import com.netflix.games.messaging.core.NotificationsService as TokenService
import com.netflix.games.logging.Logger

class NotificationRegisterer(
    private val tokenService: TokenService,
    override val metrics: Logger,
    override val serviceName: String = "NotificationRegisterer"
) : ServiceLogger {

    /**
     * There are three cases. Permission with login registers the token. No login does nothing,
     * whatever the permission. Login without permission revokes. For example, (hasPermission=true,
     * isLoggedIn=false) skips, while (false, true) revokes.
     */
    suspend fun updateRegistration(fcmToken: String, hasPermission: Boolean, isLoggedIn: Boolean) {
        metrics.debug("NotificationRegisterer") { "Configuration state update: token=$fcmToken, permission=$hasPermission, isLoggedIn=$isLoggedIn" }

        if (hasPermission && isLoggedIn) {
            metrics.debug("NotificationRegisterer") { "Registering token $fcmToken" }
            logIfFailure(tokenService.registerMessagingToken(fcmToken)) { "registerToken failed: $it" }
        } else if (!isLoggedIn) {
            metrics.debug("NotificationRegisterer") { "Not logged in, skipping token registration/revoke" }
        } else {
            metrics.debug("NotificationRegisterer") { "Revoking token" }
            logIfFailure(tokenService.revokeMessagingToken(fcmToken)) { "revokeToken failed: $it" }
        }
    }
}
