package com.netflix.android.org.json;

import org.json.JSONException;

/**
 * Stand-in for the maker's repackaged org.json, handed on to Android's org.json: the MSL agent's
 * JSON object, with the nested-object read under its obfuscated name.
 */
public class JSONObject extends org.json.JSONObject {
    public JSONObject(String json) throws JSONException {
        super(json);
    }

    /** The object under [key]. */
    public JSONObject putMetric(String key) throws JSONException {
        return new JSONObject(getJSONObject(key).toString());
    }
}
