/*
 * Every subclass's toJSONObject calls this one first, so each record starts with type and time and
 * then gets its own fields. The time is taken when the object is built, not when it is logged or
 * serialized.
 */
package com.netflix.cl.model.event;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every CL event. Each class in the chain adds its context type in its constructor, so
 * the JSON "type" array lists them from the most general to the most specific.
 */
public abstract class Event implements JsonSerializer {
    private final List<String> contextTypes = new ArrayList<>();
    private final long time = System.currentTimeMillis();

    public void addContextType(String contextType) {
        contextTypes.add(contextType);
    }

    public List<String> getContextTypes() {
        // Returns the live list, so adding through it changes the type array of later JSON.
        return contextTypes;
    }

    public long getTime() {
        return time;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        // For example, a LocalNotificationScheduled gives the type array DiscreteEvent,
        // DiscreteEventTracked, LocalNotificationScheduled.
        ExtCLUtils.addObjectToJson(json, "type", new JSONArray(contextTypes));
        ExtCLUtils.addObjectToJson(json, "time", time);
        return json;
    }

    protected void addStringToJson(JSONObject json, String key, String value) {
        ExtCLUtils.addStringToJson(json, key, value);
    }

    protected void addObjectToJson(JSONObject json, String key, Object value) {
        ExtCLUtils.addObjectToJson(json, key, value);
    }
}
