/*
 * Callback interfaces that the real-time client uses to report topic updates, events and
 * connection changes, and to ask whether subscribing is allowed. NrtsManager implements both.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import kotlinx.serialization.json.JsonElement

/** Told by the real-time client of its topics' updates, its events and its connection. */
interface NrtsListener {
    /** The server's update of [topic]: its acknowledgement (no [data]) or what was published on it. */
    fun onTopicUpdated(topic: NrtsTopic, data: JsonElement?)

    fun onEvent(event: NrtsEvent)

    fun onConnectionChanged(isOpen: Boolean)
}

/** Whether topics may be subscribed. */
interface NrtsTopicManager {
    /**
     * NrtsManager answers from its agent's enabled flag, and refuses subscriptions while it is
     * false.
     */
    fun isEnabled(): Boolean
}
