/*
 * Relays posted JSON events to collectors of events through one shared flow, created once per
 * process.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject

/** The one [WebViewEventSink] of the process: the social web view collects [events]. */
class WebViewEventBridge private constructor() : WebViewEventSink {
    /**
     * There is no replay, so an event posted with no collector is lost. With collectors, up to 16
     * may wait; once that buffer is full, tryEmit drops the event.
     */
    private val posted = MutableSharedFlow<JSONObject>(extraBufferCapacity = 16)

    val events: SharedFlow<JSONObject> get() = posted

    override fun postEvent(event: JSONObject) {
        posted.tryEmit(event)
    }

    companion object {
        @Volatile
        private var instance: WebViewEventBridge? = null

        fun getInstance(context: Context): WebViewEventBridge =
            instance ?: synchronized(this) { instance ?: WebViewEventBridge().also { instance = it } }
    }
}
