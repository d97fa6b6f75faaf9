/*
 * Provides two parsers, tried in order on each incoming text. The first claims any JSON object
 * with a topics key, and the second claims any object whose events value is an array. Text that is
 * not a JSON object, or that has neither key, gets no handler.
 */
package com.netflix.mediaclient.service.nrts.impl.handler

import com.netflix.mediaclient.service.nrts.impl.request.RequestHandler
import com.netflix.mediaclient.service.nrts.impl.request.RequestParser
import com.netflix.mediaclient.service.nrts.impl.request.TopicsMessage
import com.netflix.mediaclient.service.nrts.topics.NrtsTopicData
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * The messages the real-time client handles: the server's topics messages, and its events messages
 * (`{"events":[{...}]}`, each event an object that names its `targetTopic`).
 */
object DefaultHandlers : List<RequestParser> by listOf(
    RequestParser { connection, message ->
        val json = runCatching { Json.parseToJsonElement(message) as? JsonObject }.getOrNull()
        /**
         * runCatching turns malformed text into null, so the message falls through to the next
         * parser instead of throwing.
         */
        if (json == null || "topics" !in json) {
            null
        } else {
            object : RequestHandler {
                override val name = "TopicsHandler"

                /**
                 * Decoding waits until execute, so a topics value that does not fit TopicsMessage
                 * throws there and not while the handler is chosen.
                 */
                override fun execute() = connection.onTopicsResponse(Lenient.decodeFromJsonElement<TopicsMessage>(json))
            }
        }
    },
    RequestParser { connection, message ->
        val events = (runCatching { Json.parseToJsonElement(message) as? JsonObject }.getOrNull())?.get("events") as? JsonArray
        events?.let {
            object : RequestHandler {
                override val name = "EventsHandler"

                override fun execute() = connection.onEvents(it.map { event -> NrtsTopicData.Event(NrtsTopicData.Payload(event.toString())) })
            }
        }
    },
)

/**
 * Skips unknown keys, so extra fields from the server do not make decoding fail.
 */
private val Lenient = Json { ignoreUnknownKeys = true }
