/*
 * Adapts the TransportAgent found through the NrtsAgent's agent provider to NrtsChannel,
 * forwarding sends, the open check and listener registration to it.
 */
package com.netflix.mediaclient.service.nrts.impl

import com.netflix.mediaclient.service.transport.Transport
import com.netflix.mediaclient.service.transport.TransportAgent
import com.netflix.mediaclient.service.transport.TransportMessage
import com.netflix.mediaclient.service.websocket.SocketConnection
import com.netflix.mediaclient.service.websocket.SocketEventListener

class NrtsTransport(private val agent: NrtsAgent) : NrtsChannel {

    /**
     * Looked up on first use; requireNotNull throws IllegalArgumentException if the provider has
     * no TransportAgent.
     */
    private val metrics: Transport by lazy {
        requireNotNull(agent.getAgentProvider().getAgent(TransportAgent::class.java)) as TransportAgent
    }

    override fun sendMessage(metric: TransportMessage) {
        metrics.sendMessage(metric)
    }

    override fun isOpen(): Boolean = metrics.getState() == Transport.State.OPEN

    /**
     * Returns true whenever the transport was found, since requireNotNull rules out null; it does
     * not report delivery.
     */
    override fun sendText(s: String) = (metrics)?.also {
        metrics.sendText(s)
    } != null

    /** The names the real-time client uses for [sendText] and [isOpen]. */
    fun send(message: String): Boolean = sendText(message)

    fun isReady(): Boolean = isOpen()

    /** [listener] hears the transport open, close and bring messages. */
    fun setListener(listener: SocketEventListener) = (metrics as SocketConnection).addListener(listener)
}
