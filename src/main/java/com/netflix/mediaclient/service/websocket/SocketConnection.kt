package com.netflix.mediaclient.service.websocket

/** A [WebSocketConnection] as its listeners see it when it opens. */
interface SocketConnection : WebSocketConnection {
    /** The socket is open and authenticated; it took [openMillis] to open. */
    data class OpenInfo(val openMillis: Long)
}
