/*
 * Connects topic subscriptions to a socket transport. The client registers itself as the
 * transport's listener, sends a subscribe message once the socket is ready or opens, and routes
 * each incoming message to a handler chosen by RequestHandlerFactory. Topic responses and events
 * reach the NrtsListener through onTopicsResponse and onEvents. SubscriptionManager holds the
 * subscribed topics and their subscription IDs, and isOpen tracks the state reported by onOpen and
 * onClose.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.ErrorReport
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.service.nrts.api.NrtsEvent
import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import com.netflix.mediaclient.service.nrts.impl.NrtsListener
import com.netflix.mediaclient.service.nrts.impl.NrtsTopicManager
import com.netflix.mediaclient.service.nrts.impl.NrtsTransport
import com.netflix.mediaclient.service.nrts.impl.handler.DefaultHandlers
import com.netflix.mediaclient.service.nrts.impl.request.RequestHandlerFactory
import com.netflix.mediaclient.service.nrts.impl.request.TopicsMessage
import com.netflix.mediaclient.service.websocket.SocketConnection
import com.netflix.mediaclient.service.websocket.SocketEventListener

class NrtsClient(private val transport: NrtsTransport, private val topicManager: NrtsTopicManager, private val listener: NrtsListener) : NrtsConnection, SubscriptionRegistry, SocketEventListener {

    /**
     * Only onOpen and onClose change this; start leaves it alone, so isConnected stays false until
     * the socket reports open.
     */
    private var isOpen = false
    /**
     * Both functions passed here end in transport.send: one as a lambda, the other through this
     * class's send.
     */
    private val subscriptions = SubscriptionManager({ transport.send(it) }, ::send)
    /**
     * Built with this client, so the handlers it returns can reach the registry and connection
     * methods.
     */
    private val requestHandler = RequestHandlerFactory(this, DefaultHandlers)


    override fun start() {
        Log.debug(LOG_TAG.getLogTag(), "start: NRTS ")
        // Registering first means a later onOpen still triggers the subscribe, while an already
        // ready transport is subscribed right away.
        transport.setListener(this)
        if (transport.isReady()) {
            Log.debug(LOG_TAG.getLogTag(), "start: websocket is ready, subscribe to get devices")
            subscribeToTopics()
        }
    }

    fun send(message: String): Boolean = transport.send(message)

    // Runs the handler matching the message; returns false when no handler matches.
    override fun onMessage(message: String): Boolean {
        val handler = requestHandler.handlerFor(message)
        if (handler != null) {
            // Returns true even when execute throws: a matched handler counts as handled, and the
            // failure is only logged.
            try {
                handler.execute()
            } catch (throwable: Throwable) {
                val report = ErrorReport()
                report.message = "Failed to execute ${handler.name}"
                report.throwable = throwable
                // Falls back to this client's tag when the report carries none.
                val tag = report.tag ?: LOG_TAG.getLogTag()
                val cause = report.throwable
                if (cause != null) {
                    Log.logThrowable(tag, cause, report.message)
                } else {
                    val text = report.message
                    if (text != null) {
                        Log.error(tag, text)
                    }
                }
            }
            return true
        } else {
            Log.debug(LOG_TAG.getLogTag(), " Not handling: $message")
        }

        return false
    }

    override fun getSubscription(subscriptionId: String): Subscription? = subscriptions.findBySubscriptionId(subscriptionId)

    override fun subscribe(topic: NrtsTopic) {
        subscriptions.add(topic)
    }

    override fun onTopicsResponse(response: TopicsMessage) {
        // The manager is updated first, so the lookups below see whatever it recorded for this
        // operation.
        subscriptions.onTopicsUpdated(response.operationId, response.topics)
        // Entries with no subscription ID, or an ID no subscription matches, are skipped without
        // notifying the listener.
        response.topics.forEach { update ->
            update.subscriptionId?.let { subscriptionId ->
                subscriptions.findBySubscriptionId(subscriptionId)?.let { subscription ->
                    listener.onTopicUpdated(subscription.topic, update.data)
                }
            }
        }
    }


    override fun isEnabled(): Boolean = topicManager.isEnabled()

    override fun onEvents(events: List<NrtsEvent>) {
        events.forEach {
            listener.onEvent(it)
        }

    }

    override fun isConnected(): Boolean = isOpen

    override fun onClose() {
        isOpen = false
        Log.debug(LOG_TAG.getLogTag(), "onClose:: $isOpen")
        listener.onConnectionChanged(isOpen)
    }

    override fun onOpen(info: SocketConnection.OpenInfo) {
        Log.debug(LOG_TAG.getLogTag(), "onOpen:: $info")
        isOpen = true
        listener.onConnectionChanged(isOpen)
        // Runs on every open, so each reconnect sends a new subscribe message built from the
        // current subscriptions.
        subscribeToTopics()
    }

    override fun unsubscribe(topic: NrtsTopic) {
        subscriptions.remove(topic)
    }

    private fun subscribeToTopics() {
        val message = subscriptions.buildSubscribeMessage()
        Log.debug(LOG_TAG.getLogTag(), "subscribeToTopics: $message")

        // A null message sends nothing, and the send result is ignored.
        message?.let { transport.send(it) }
    }

    private companion object LOG_TAG : LogTag("nf_nrts_client")
}
