/*
 * Adds a caller-built JSONObject under payload, beside type and time. The object is held by
 * reference, so edits made to it before logging show up in the record.
 */
package com.netflix.cl.model.event.discrete;

import org.json.JSONObject;

/**
 * CL event "DebugEvent"; its JSON adds each non-null field under the field name.
 */
public class DebugEvent extends DiscreteEvent {
    private final JSONObject payload;

    public DebugEvent(JSONObject payload) {
        addContextType("DebugEvent");
        this.payload = payload;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "payload", payload);
        return json;
    }
}
