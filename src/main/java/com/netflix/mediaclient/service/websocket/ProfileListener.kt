package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.service.user.UserStatusListener

/** Hands a change of the current profile to the registered bridge. */
internal class ProfileListener : UserStatusListener {
    override fun onProfileChange(success: Boolean) {
        if (success) bridge?.onProfileChange()
    }

    companion object {
        @Volatile
        private var bridge: WebsocketBridgeImpl? = null

        fun register(bridge: WebsocketBridgeImpl) {
            this.bridge = bridge
        }
    }
}
