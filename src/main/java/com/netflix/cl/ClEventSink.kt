/*
 * Every logged record passes through write, which builds the JSON, appends it to an in-memory list
 * and writes it to the log; records hands back a snapshot in write order.
 */
package com.netflix.cl

import android.util.Log
import com.netflix.cl.model.event.Event
import org.json.JSONObject

/**
 * Where the CL logger's records go: each is kept in memory and written as one JSON line to the
 * Android log (tag "nf_cl"). A record is `{"kind": ..., "event": <the event's JSON>}`.
 */
class ClEventSink {
    /**
     * Guarded by the instance lock that both write and records take, and only ever appended to.
     */
    private val records = mutableListOf<JSONObject>()

    /** The records written so far, oldest first. */
    @Synchronized
    fun records(): List<JSONObject> = records.toList()

    @Synchronized
    fun write(kind: String, event: Event) {
        val record = JSONObject().put("kind", kind)
        // The kind is put before the event, so a record keeps its kind even when the event's JSON
        // fails.
        try {
            record.put("event", event.toJSONObject())
        } catch (e: RuntimeException) {
            // An event whose JSON cannot be built (e.g. a key behind an unavailable decoder) is
            // kept by name with the reason, so the caller's flow goes on.
            record.put("eventClass", event.javaClass.name).put("error", e.toString())
        }
        records.add(record)
        Log.i(TAG, record.toString())
    }

    private companion object {
        const val TAG = "nf_cl"
    }
}
