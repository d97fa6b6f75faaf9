/*
 * Parses the reported JSON once and hands it to CL through JsonSerializer.
 */
package com.netflix.nfgsdk.internal.notification

import com.netflix.cl.model.JsonSerializer
import org.json.JSONObject

/**
 * A notification's properties for its CL events: the JSON data the game reported with the event,
 * parsed when this is built (malformed data throws [org.json.JSONException]).
 */
class JsonNotificationProperties(jsonData: String) : JsonSerializer {
    private val properties = JSONObject(jsonData)

    /**
     * Returns the same parsed object each time, so changes a caller makes to it persist.
     */
    override fun toJSONObject(): JSONObject = properties
}
