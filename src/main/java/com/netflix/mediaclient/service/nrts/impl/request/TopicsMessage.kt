/*
 * Serializable form of the server's topics message, which the topics handler decodes and
 * SubscriptionManager applies.
 */
package com.netflix.mediaclient.service.nrts.impl.request

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The server's message about topics: the answer to a subscription message (its [operationId], each
 * topic with the subscription id it was given, or none when refused) or an update published on
 * subscriptions (no operation).
 */
@Serializable
data class TopicsMessage(val operationId: String? = null, val topics: List<TopicUpdate>) {
    @Serializable
    data class TopicUpdate(
        val name: String? = null,
        val parameters: JsonElement? = null,
        val subscriptionId: String? = null,
        val updatedAt: Long? = null,
        val data: JsonElement? = null,
    )
}
