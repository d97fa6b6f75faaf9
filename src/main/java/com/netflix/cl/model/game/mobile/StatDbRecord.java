/*
 * Holds one stored stat record (an id, a StatItem, a timestamp and a submit count) and turns it
 * into a JSONObject. toJSONObject hands each field to ExtCLUtils.addObjectToJson, which converts
 * the StatItem by toJsonValue's rules and rethrows any conversion failure as an
 * IllegalArgumentException naming the key.
 */
package com.netflix.cl.model.game.mobile;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CL model StatDbRecord; its JSON form holds each non-null field under the field name.
 */
public class StatDbRecord implements JsonSerializer {
    private final String id;
    private final StatItem statItem;
    private final Long timestamp;
    private final Long submitCount;

    /**
     * Stores the arguments as given; any of them may be null.
     */
    public StatDbRecord(String id, StatItem statItem, Long timestamp, Long submitCount) {
        this.id = id;
        this.statItem = statItem;
        this.timestamp = timestamp;
        this.submitCount = submitCount;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        // Keys go in with the field names, e.g. only id "a" and timestamp 5 set gives
        // {"id":"a","timestamp":5}.
        ExtCLUtils.addObjectToJson(json, "id", id);
        ExtCLUtils.addObjectToJson(json, "statItem", statItem);
        ExtCLUtils.addObjectToJson(json, "timestamp", timestamp);
        ExtCLUtils.addObjectToJson(json, "submitCount", submitCount);
        return json;
    }
}
