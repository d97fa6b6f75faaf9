/*
 * Contract of the real-time agent. subscribe returns a per-topic event flow, statuses reports
 * whether each subscription was taken, and transportChannelState follows the channel. agentName
 * derives from getName, so implementers supply only getName.
 */
package com.netflix.mediaclient.service.nrts.topic

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsSubscription
import com.netflix.mediaclient.service.nrts.api.TransportChannelState
import kotlinx.coroutines.flow.Flow

/** The real-time service: topics subscribed by name and parameters, over the platform's push channel. */
interface TopicClient : Agent {
    override val agentName: String
        get() = getName()

    fun getName(): String

    /** The events of [metric]'s topic; subscribing sends the subscription while the channel is open, and again each time it opens. */
    fun subscribe(metric: NrtsSubscription): Flow<NrtsEvent>

    /** Drops the subscriptions of the topic named [name]. */
    fun unsubscribe(name: String)

    /** Whether each subscription was taken. */
    fun statuses(): Flow<TopicResult>

    /**
     * A default alias, so an override of statuses alone changes both.
     */
    fun results(): Flow<TopicResult> = statuses()

    fun sendText(value: String): Boolean

    fun transportChannelState(): Flow<TransportChannelState>

    /** Whoever follows the service's topics. */
    interface Listener
}

typealias TopicSubscription = com.netflix.mediaclient.service.nrts.api.NrtsTopic
typealias TopicEvent = NrtsEvent

/** Whether a subscription to [topic] was taken. */
sealed class TopicResult {
    /**
     * Both results carry the topic, so a collector can tell which subscribe call a result belongs
     * to.
     */
    abstract val topic: TopicSubscription

    data class Success(override val topic: TopicSubscription) : TopicResult()

    data class Failure(override val topic: TopicSubscription) : TopicResult()
}
