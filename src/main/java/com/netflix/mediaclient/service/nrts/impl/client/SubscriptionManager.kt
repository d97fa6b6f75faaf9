/*
 * Keeps the client's subscriptions under one lock and turns each change into JSON text, which goes
 * to one of the two send functions the constructor takes. Server answers come back through
 * onTopicsUpdated, and lookups by subscription id serve incoming publications.
 */
package com.netflix.mediaclient.service.nrts.impl.client

import com.netflix.mediaclient.service.nrts.api.NrtsTopic
import com.netflix.mediaclient.service.nrts.impl.NrtsParametersJsonImpl
import com.netflix.mediaclient.service.nrts.impl.request.TopicsMessage.TopicUpdate
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * The client's subscriptions. Each subscription message ([Payload]) carries every topic held, with
 * the time of its last update, under a new operation id: the server takes it as the whole set. A
 * topic added is sent with [subscribe]; the set left after a removal with [unsubscribe]. Only the
 * answer to the latest message assigns subscription ids.
 */
internal class SubscriptionManager(private val subscribe: (String) -> Boolean, private val unsubscribe: (String) -> Boolean) {
    private val subscriptions = mutableListOf<Subscription>()
    /**
     * Counter behind the ids op-1, op-2 and so on; a message built by buildSubscribeMessage also
     * uses up a number.
     */
    private var operations = 0
    private var lastOperationId: String? = null

    @Synchronized
    fun add(topic: NrtsTopic) {
        // Topics compare as data classes, so the same name with other parameters makes a separate
        // subscription.
        if (subscriptions.any { it.topic == topic }) return
        subscriptions.add(Subscription(topic))
        // The Boolean result is not read, so the topic stays held whether or not the text went
        // out, and later messages still carry it.
        subscribe(message())
    }

    @Synchronized
    fun remove(topic: NrtsTopic) {
        // Nothing is sent when the topic was not held; otherwise the message lists the topics that
        // remain.
        if (subscriptions.removeAll { it.topic == topic }) unsubscribe(message())
    }

    @Synchronized
    fun findBySubscriptionId(subscriptionId: String): Subscription? = subscriptions.firstOrNull { it.subscriptionId == subscriptionId }

    @Synchronized
    fun onTopicsUpdated(operationId: String?, topics: List<TopicUpdate>) {
        // Answers to older messages are dropped. With op-2 sent last, an answer for op-1 changes
        // nothing, while updates with no operation id always apply.
        if (operationId != null && operationId != lastOperationId) return
        topics.forEach { update ->
            val subscription = if (update.name == null) {
                update.subscriptionId?.let { id -> subscriptions.firstOrNull { it.subscriptionId == id } }
            } else {
                // Rebuilt as a parameters object so it can be compared with the topic's payload;
                // missing parameters count as an empty object.
                val parameters = NrtsParametersJsonImpl(JSONObject(update.parameters?.toString() ?: "{}"))
                subscriptions.firstOrNull { it.topic.name == update.name && it.topic.payload == parameters }
                    ?.also { it.subscriptionId = update.subscriptionId }
            }
            // A missing updatedAt keeps the old time, so the next message carries it unchanged.
            subscription?.updatedAt = update.updatedAt ?: subscription?.updatedAt
        }
    }

    /** The message that subscribes every topic held, or null when none is. */
    @Synchronized
    fun buildSubscribeMessage(): String? = if (subscriptions.isEmpty()) null else message()

    private fun message(): String {
        val operationId = "op-${++operations}"
        lastOperationId = operationId
        val topics = subscriptions.map { Topic(it.topic.name, parameters(it.topic), it.updatedAt) }
        return Json.encodeToString(Payload.serializer(), Payload(operationId, topics))
    }

    private fun parameters(topic: NrtsTopic) =
        Json.parseToJsonElement((topic.payload as NrtsParametersJsonImpl).jsonObject.toString())
}
