package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.transport.Transport
import com.netflix.mediaclient.service.transport.TransportAgent
import com.netflix.mediaclient.service.transport.TransportMessage

class NrtsTransport(private val agent: NrtsAgent) : NrtsChannel {

    /**
     * The agent is looked up on first use. requireNotNull throws IllegalArgumentException if no
     * TransportAgent is registered.
     */
    private val metrics: Transport by lazy {
        requireNotNull(agent.getAgentProvider().getAgent(TransportAgent::class.java)) as TransportAgent
    }

    override fun sendMessage(metric: TransportMessage) {
        metrics.sendMessage(metric)
    }

    override fun isOpen(): Boolean = metrics.getState() == Transport.State.OPEN

    override fun sendText(s: String) = (metrics)?.also {
        metrics.sendText(s)
    } != null
}
