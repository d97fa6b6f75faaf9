/*
 * sendMessage answers with a Boolean instead of throwing, and events returns the connection's
 * ConnectionEvents.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.service.websocket.WebSocketConnection.ConnectionEvents

/** The push websocket as its users see it: started once, sends text, tells its connection events. */
interface WebsocketBridge {
    fun start()

    fun sendMessage(msg: String): Boolean

    fun events(): ConnectionEvents
}
