package com.netflix.games.social.events

import com.netflix.mediaclient.Log

/** The bridge's sink: logs each call the page makes. */
class DefaultEventSink : EventSink {
    override fun sendEvent(eventName: String) {
        Log.d("nf_SocialWebBridge", "web event: $eventName")
    }
}
