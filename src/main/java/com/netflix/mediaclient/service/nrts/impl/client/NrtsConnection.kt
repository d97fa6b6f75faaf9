/*
 * Splits the real-time client's roles. NrtsConnection is what message handlers call back into with
 * parsed topic and event messages, while SubscriptionRegistry tracks subscriptions by topic and by
 * the id the server assigns.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import com.netflix.mediaclient.service.nrts.impl.request.TopicsMessage

/** The real-time client as the handlers of its messages see it. */
interface NrtsConnection {
    fun start()

    fun onTopicsResponse(response: TopicsMessage)

    fun onEvents(events: List<NrtsEvent>)

    fun isEnabled(): Boolean

    fun isConnected(): Boolean
}

/** The client's topic subscriptions. */
interface SubscriptionRegistry {
    fun getSubscription(subscriptionId: String): Subscription?

    fun subscribe(topic: NrtsTopic)

    fun unsubscribe(topic: NrtsTopic)
}
