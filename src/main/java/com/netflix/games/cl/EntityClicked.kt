/*
 * Builds the CL tracking info for a click by copying an entity's tracking JSON and adding the
 * click's action and target.
 */
package com.netflix.games.cl

import com.netflix.cl.model.TrackingInfo
import org.json.JSONException
import org.json.JSONObject

/**
 * The tracking info of a click on an entity shown with this tracking info: its fields plus the
 * click's [action] and, when the click leaves the game, its [target] ("store", "netflixApp").
 * Null when this tracking info cannot be written.
 */
fun TrackingInfo.entityClicked(action: String, target: String?): TrackingInfo? {
    val fields = try {
        toJSONObject()
    } catch (e: JSONException) {
        // Only a JSONException from toJSONObject is caught here, and it makes the whole result
        // null.
        return null
    }
    return TrackingInfo {
        // The text round trip gives the puts a fresh object, and JSONObject.NULL keeps "target"
        // present as null, since putting a plain null would drop the key; an existing "action" is
        // overwritten, and each later read re-parses the fields captured at this call.
        JSONObject(fields.toString()).put("action", action).put("target", target ?: JSONObject.NULL)
    }
}
