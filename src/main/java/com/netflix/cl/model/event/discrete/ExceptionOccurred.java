/*
 * Event for one exception, logged as a discrete event. The fatal flag and an error string are
 * added after type and time, and the type array is DiscreteEvent then ExceptionOccurred.
 */
package com.netflix.cl.model.event.discrete;

import org.json.JSONObject;

/**
 * CL event "ExceptionOccurred"; its JSON adds each non-null field under the field name.
 */
public class ExceptionOccurred extends DiscreteEvent {
    private final Boolean isFatal;
    private final String error;

    public ExceptionOccurred(Boolean isFatal, String error) {
        addContextType("ExceptionOccurred");
        this.isFatal = isFatal;
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "isFatal", isFatal);
        addObjectToJson(json, "error", error);
        return json;
    }
}
