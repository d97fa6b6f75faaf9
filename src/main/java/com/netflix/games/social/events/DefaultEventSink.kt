/*
 * Sends the name of every bridge call the page makes to a tracker built on first use.
 */
package com.netflix.games.social.events

import com.netflix.games.social.tracking.WebViewTracker

/**
 * The bridge's sink: each call the page makes is logged as a CL message received from the web
 * view. The tracker is made at the first call, once the platform (its context) is up.
 */
class DefaultEventSink : EventSink {
    private val tracker by lazy { WebViewTracker() }

    /**
     * Each call logs one message-received event, and nothing is filtered.
     */
    override fun sendEvent(eventName: String) {
        tracker.bridgeMessageReceived(eventName)
    }
}
