/*
 * Holds the given object without copying it, while toJSONObject reparses its text on each call and
 * hands out a fresh copy; it never returns null.
 */
package com.netflix.mediaclient.util

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/** CL tracking data from a JSON object; its string form is that object's. */
object TrackingInfoUtils {
    fun toTrackingInfo(data: JSONObject): TrackingInfo? =
        object : TrackingInfo {
            override fun toJSONObject(): JSONObject = JSONObject(data.toString())

            override fun toString(): String = data.toString()
        }
}
