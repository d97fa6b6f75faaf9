package com.netflix.games.messaging.client

import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger

class NotificationRegisterer(
    private val tokenService: TokenService,
    override val api: Logger,
    override val tag: String = "NotificationRegisterer"
) : Loggable {

    /**
     * With isLoggedIn false no service call is made, so the token is neither registered nor
     * revoked. With it true, permission picks register or revoke.
     */
    suspend fun updateRegistration(fcmToken: String, hasPermission: Boolean, isLoggedIn: Boolean) {
        api.log("NotificationRegisterer", "Configuration state update: token=$fcmToken, permission=$hasPermission, isLoggedIn=$isLoggedIn")

        if (hasPermission && isLoggedIn) {
            api.log("NotificationRegisterer", "Registering token $fcmToken")
            logResult(tokenService.registerToken(fcmToken))
        } else if (!isLoggedIn) {
            api.log("NotificationRegisterer", "Not logged in, skipping token registration/revoke")
        } else {
            api.log("NotificationRegisterer", "Revoking token")
            logResult(tokenService.revokeToken(fcmToken))
        }
    }
}
