/*
 * Callbacks that a connection calls. onMessage returns a Boolean telling the connection whether
 * the message was consumed, and the typealias lets the same type go by either name.
 */
package com.netflix.mediaclient.service.websocket

/** Told by a [WebSocketConnection] when its socket opens (is authenticated), closes or brings a message. */
interface ConnectionListener {
    fun onOpen(info: SocketConnection.OpenInfo)

    fun onClose()

    /** True when the listener handled [message]. */
    fun onMessage(message: String): Boolean
}

/** The name the real-time client uses for [ConnectionListener]. */
typealias SocketEventListener = ConnectionListener
