/*
 * Delivers the user agent's login, logout and user-change events to a set of listeners. Login and
 * logout are posted to a handler, while the user-change event runs immediately on the caller's
 * thread.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler

/**
 * Tells the user agent's listeners about a login or a logout, on the handler's thread, under both
 * of the listener's names for each; the user who will change is told at once, before the stores
 * are cleared.
 */
object UserStatusNotifier {
    @JvmStatic
    fun notifyLogin(handler: Handler, listeners: Collection<UserStatusListener>) {
        // Iteration happens when the posted task runs, so it sees the collection as it is then,
        // not as it was when notifyLogin was called.
        handler.post { listeners.forEach { it.onLogin(); it.onUserLoggedIn() } }
    }

    @JvmStatic
    fun notifyLogout(handler: Handler, listeners: Collection<UserStatusListener>, reason: UserAgent.LogoutReason) {
        // Every listener gets the same reason, after all earlier tasks posted to this handler.
        handler.post { listeners.forEach { it.onLogout(reason); it.onUserLoggedOut() } }
    }

    @JvmStatic
    fun notifyUserWillChange(listeners: Collection<UserStatusListener>) {
        // Synchronous, unlike the other two, so every listener has returned before this call does.
        listeners.forEach { it.onLoggedInUserWillChange() }
    }
}
