/*
 * Tracks whether the user is logged in and forwards that state to one registered listener. The
 * constructor registers a platform init callback, and once the platform is initialized an already
 * logged-in user triggers onEnabled before the user listener is attached for later login and
 * logout events. Because register may run before or after that point, loggedIn keeps the last
 * known state so that a late handler is still told. Each register call replaces the previous
 * handler.
 */
package com.netflix.games.messaging.notifications

import com.netflix.games.messaging.client.NotificationsClientImpl.ListenerRegistry as LoginObserver
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.PlatformInitListener as PlatformReadyCallback
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener as UserAgentListener

/**
 * Watches for [UserAgent] login and logout events.
 */
internal class LoginWatcher(
        platform: NetflixPlatform
) : LoginObserver {

    // ---===---  Internals  ---===--- //

    private val listener = object : UserAgentListener {
        override fun onLogin() {
            // Platform has logged in
            loggedIn = true
            handler?.onEnabled()
        }
        override fun onLogout(logoutReason: UserAgent.LogoutReason?) {
            // Platform has logged out
            loggedIn = false
            handler?.onDisabled()
        }
    }
    /**
     * Written by the init callback and the user listener, and read by register to replay onEnabled
     * for a handler that arrives after login was seen.
     */
    private var loggedIn: Boolean = false  // Used only if (setHandler(...) > init(...)) sequence
    private var handler: LoginObserver.Listener? = null

    // ---===---  Constructor  ---===--- //

    init {
        platform.registerInitListener(object : PlatformReadyCallback {
            override fun onInitializationFailed(status: Status) { /* N/A */ }
            override fun onInitialized(userAgent: UserAgent) {
                // Covers a user who was already logged in before initialization, since no onLogin
                // event would arrive for that session.
                if (userAgent.isUserLoggedIn) {
                    loggedIn = true
                    handler?.onEnabled()
                }
                // The listener is attached only after initialization, so login and logout events
                // before that point are never delivered.
                userAgent.addListener(listener)
            }
        })
    }

    // ---===---  LoginObserver  ---===--- //

    override fun register(handler: LoginObserver.Listener) {
        this.handler = handler
        // When not logged in, nothing is called here, and the handler waits for onLogin.
        if (loggedIn) handler.onEnabled()
    }
}
