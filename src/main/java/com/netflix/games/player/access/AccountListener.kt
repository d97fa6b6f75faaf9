/*
 * Bridges the user agent's sign-in and sign-out callbacks to the player access service.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.launch

/**
 * Tells the player access service when the player signs in or out: the service checks access
 * again, so that its last result is the new player's, and then tells the game's access handlers.
 */
internal class AccountListener(private val service: PlayerAccessServiceImpl) : UserStatusListener {
    override fun onLogin() = recheck("login")

    /**
     * A null reason puts the text "null" into the log reason.
     */
    override fun onLogout(reason: UserAgent.LogoutReason?) = recheck("logout ${reason?.logValue}")

    private fun recheck(reason: String) {
        // Runs in the service's coroutine scope so the callback returns at once; checkAccess
        // finishes before sendSdkReady, so handlers are told after the new result is in.
        service.launch {
            service.checkAccess()
            service.sendSdkReady(reason)
        }
    }
}
