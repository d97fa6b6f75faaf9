/*
 * Receives real-time social events as JSON objects, one method.
 */
package com.netflix.games.social.ui.webview

import org.json.JSONObject

/** Takes real-time social events for the social web view. */
interface WebViewEventSink {
    fun postEvent(event: JSONObject)
}
