/*
 * Holds real-time payloads as raw JSON text. json() parses that text anew on every call, and so
 * does toString; either throws JSONException when the text is not a JSON object.
 */
package com.netflix.mediaclient.service.nrts.topics

import org.json.JSONObject

/** What arrives on a real-time notification topic. */
sealed class NrtsTopicData {
    /** An event published on the topic. */
    class Event(private val payload: Payload) : NrtsTopicData() {
        fun payload(): Payload = payload

        override fun toString(): String = "Event(${payload.json()})"
    }

    /** The JSON text an event carries. */
    class Payload(private val text: String) {
        fun json(): JSONObject = JSONObject(text)
    }
}
