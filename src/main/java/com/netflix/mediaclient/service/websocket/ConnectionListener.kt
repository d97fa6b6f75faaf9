package com.netflix.mediaclient.service.websocket

/** A listener that a [WebSocketConnection] is handed; nothing calls into it yet. */
interface ConnectionListener
