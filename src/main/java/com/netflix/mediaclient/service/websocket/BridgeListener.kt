/*
 * Unlike the three notifications, keepOpenInBackground is a query: the bridge asks for its Boolean
 * answer.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.service.websocket.WebSocketConnection.Status

/** Told by a [WebsocketBridgeImpl] of its socket's closing, authentication and messages. */
interface BridgeListener {
    fun onClosed()

    fun keepOpenInBackground(): Boolean

    fun onAuthenticated(state: Status)

    fun onMessage(text: String)
}
