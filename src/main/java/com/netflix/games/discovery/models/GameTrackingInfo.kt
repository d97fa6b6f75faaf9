/*
 * Holds where a game sat on a discovery page and serializes it to JSON for CL. toString returns
 * that JSON, so the text can travel in an intent, and parse rebuilds an equal instance from it.
 */
package com.netflix.games.discovery.models

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/**
 * Where a game was shown on a discovery page, for the CL events of its impressions and clicks. Its
 * string form is its JSON, which [parse] reads back (the detail page gets it through its intent).
 */
data class GameTrackingInfo(
    val gameId: Int,
    val trackId: Int?,
    val requestId: String,
    val row: Int,
    val rank: Int,
    val index: Int,
) : TrackingInfo {
    /**
     * A null trackId is written as JSONObject.NULL so the key survives; e.g. GameTrackingInfo(7,
     * null, "abc", 1, 3, 3) gives "trackId": null, and parse reads it back as null.
     */
    override fun toJSONObject(): JSONObject = JSONObject()
        .put("gameId", gameId)
        .put("trackId", trackId ?: JSONObject.NULL)
        .put("requestId", requestId)
        .put("row", row)
        .put("rank", rank)
        .put("index", index)

    /**
     * Replaces the data class's generated text, so string concatenation of this info yields JSON.
     */
    override fun toString(): String = toJSONObject().toString()

    companion object {
        /** Reads a [GameTrackingInfo] from its string form; throws on any other text. */
        @JvmStatic
        fun parse(text: String): GameTrackingInfo {
            // Throws JSONException for text that is not a JSON object or lacks a required field; a
            // missing trackId also reads as null, because isNull covers absent keys.
            val json = JSONObject(text)
            return GameTrackingInfo(
                json.getInt("gameId"),
                if (json.isNull("trackId")) null else json.getInt("trackId"),
                json.getString("requestId"),
                json.getInt("row"),
                json.getInt("rank"),
                json.getInt("index"),
            )
        }
    }
}
