/*
 * Reads the system property on every call, so a change to it applies from the next lookup.
 */
package com.netflix.mediaclient.service.websocket

import android.content.Context

/**
 * Where the push websocket connects: the setting [ENDPOINT_SETTING] (a system property), as the
 * GraphQL endpoint is set; null when it is not set.
 */
object WebSocketEndpoint {
    const val ENDPOINT_SETTING = "com.netflix.mediaclient.websocket.endpoint"

    @JvmStatic
    fun getUrl(context: Context): String? = System.getProperty(ENDPOINT_SETTING)
}
