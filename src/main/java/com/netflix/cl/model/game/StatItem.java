/*
 * One named, tagged stat value; each toJSONObject call builds a new object with name, tag and
 * value.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CL model StatItem; its JSON form holds each non-null field under the field name.
 */
public class StatItem implements JsonSerializer {
    private final String name;
    private final String tag;
    /**
     * Held as a String, so the caller chooses how numbers are formatted before they reach the
     * JSON.
     */
    private final String value;

    public StatItem(String name, String tag, String value) {
        this.name = name;
        this.tag = tag;
        this.value = value;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "name", name);
        ExtCLUtils.addObjectToJson(json, "tag", tag);
        ExtCLUtils.addObjectToJson(json, "value", value);
        return json;
    }
}
