/*
 * Connects the NRTS agent to its real-time client. Subscriptions enter through subscribe, are
 * recorded in topics and passed to the client, and each caller gets a flow filtered from one
 * shared event stream. The client calls back through NrtsListener: acknowledgements go into
 * statuses, published data and targeted events go into events, and connection changes go into
 * transportChannelState. start starts the client and reports completion to the agent.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsStatus
import com.netflix.mediaclient.service.nrts.api.NrtsSubscription
import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import com.netflix.mediaclient.service.nrts.api.TransportChannelState
import com.netflix.mediaclient.service.nrts.impl.client.NrtsClient
import com.netflix.mediaclient.service.nrts.topic.TopicResult
import com.netflix.mediaclient.service.nrts.topics.NrtsTopicData
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.JsonElement

/**
 * The real-time service behind the NRTS agent: its client on the agent's transport, the topics
 * subscribed (at most [NrtsConfig.subscriptionsLimit], none while the agent is disabled), each
 * topic's events, the subscriptions' results and the channel's state.
 */
internal class NrtsManager(private val transport: NrtsTransport, private val config: NrtsConfig, private val agent: NrtsAgent) :
    NrtsListener, NrtsTopicManager {
    /**
     * The client receives this object twice, once as its listener and once as its topic manager.
     */
    private val client = NrtsClient(transport, this, this)
    /**
     * Copy-on-write, so callbacks can iterate while subscribe or unsubscribe change the list.
     */
    private val topics = CopyOnWriteArrayList<NrtsTopic>()
    /**
     * tryEmit never suspends. With no collector an event is dropped, and when the 64 extra slots
     * are full behind a slow collector it fails and is dropped as well.
     */
    private val events = MutableSharedFlow<Pair<NrtsTopic, NrtsEvent>>(extraBufferCapacity = BUFFER)

    /**
     * There is no replay, so results emitted before anyone collects are lost.
     */
    val statuses = MutableSharedFlow<NrtsStatus>(extraBufferCapacity = BUFFER)
    /**
     * Starts closed; a StateFlow keeps only the latest state and hands it to each new collector at
     * once.
     */
    val transportChannelState = MutableStateFlow<TransportChannelState>(TransportChannelState.Close())

    /** Starts the client on the transport; the agent is then ready. */
    fun start() {
        client.start()
        // A transport that opened before the client started told no one: the channel is open.
        if (transport.isReady()) onConnectionChanged(true)
        agent.initCompleted(CommonStatus.OK)
    }

    fun sendText(value: String): Boolean = transport.sendText(value)

    fun subscribe(metric: NrtsSubscription): Flow<NrtsEvent> {
        // The check and the add share one lock, so two callers cannot both pass when the list is
        // one short of the limit.
        synchronized(topics) {
            // A topic already held passes even at the limit. Example: with a limit of 2 and two
            // topics held, a third new topic is refused, while a repeat of either held topic is
            // accepted.
            if (!isEnabled() || (metric !in topics && topics.size >= config.subscriptionsLimit)) {
                Log.d(TAG, "subscribe refused: $metric")
                statuses.tryEmit(TopicResult.Failure(metric))
                return emptyFlow()
            }
            if (metric !in topics) topics.add(metric)
        }
        // Called outside the lock, and also for a topic that was already in topics.
        client.subscribe(metric)
        // NrtsTopic is a data class, so a match needs both the name and the parameters; each call
        // returns a new view of the one shared stream.
        return events.filter { it.first == metric }.map { it.second }
    }

    fun unsubscribe(name: String) {
        // Every topic with that name is removed, whatever its parameters. filter returns a
        // separate list, so removing inside the loop does not disturb the iteration.
        topics.filter { it.name == name }.forEach {
            topics.remove(it)
            client.unsubscribe(it)
        }
    }

    override fun onTopicUpdated(topic: NrtsTopic, data: JsonElement?) {
        // Absent data means the server acknowledged the subscription, which is reported as
        // Success. Present data is turned back into JSON text and becomes an Event for that
        // topic's collectors.
        if (data == null) {
            statuses.tryEmit(TopicResult.Success(topic))
        } else {
            events.tryEmit(topic to NrtsTopicData.Event(NrtsTopicData.Payload(data.toString())))
        }
    }

    /** An event that names its topic (`targetTopic`) goes to that topic's subscribers. */
    override fun onEvent(event: NrtsEvent) {
        val target = (event as? NrtsTopicData.Event)?.payload()?.json()?.optString("targetTopic")
        // Matching is by name only, so every held topic with that name receives the event,
        // whatever its parameters. A non-Event has a null target and reaches none.
        topics.filter { it.name == target }.forEach { events.tryEmit(it to event) }
    }

    override fun onConnectionChanged(isOpen: Boolean) {
        // Called by the client, and once from start when the transport was already ready.
        transportChannelState.value = if (isOpen) TransportChannelState.Open() else TransportChannelState.Close()
    }

    /**
     * Read live, so disabling the agent blocks new subscriptions but keeps those already held.
     */
    override fun isEnabled(): Boolean = agent.enabled

    private companion object {
        const val TAG = "nf_nrts_manager"
        const val BUFFER = 64
    }
}
