/*
 * Listeners reach the bridge through one static, volatile slot. Every instance forwards to the
 * most recently registered bridge, and events that arrive before registration are dropped.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.service.user.UserStatusListener

/** Hands a change of the current profile, and a logout, to the registered bridge. */
internal class ProfileListener : UserStatusListener {
    override fun onProfileChange(success: Boolean) {
        // A failed profile change is ignored.
        if (success) bridge?.onProfileChange()
    }

    override fun onUserLoggedOut() {
        bridge?.stop()
    }

    companion object {
        @Volatile
        private var bridge: WebsocketBridgeImpl? = null

        fun register(bridge: WebsocketBridgeImpl) {
            this.bridge = bridge
        }
    }
}
