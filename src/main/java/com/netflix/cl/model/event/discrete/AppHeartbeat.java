/*
 * A discrete event with no fields of its own. Its JSON holds only time and a type array of
 * DiscreteEvent then AppHeartbeat.
 */
package com.netflix.cl.model.event.discrete;

import org.json.JSONObject;

/**
 * CL event "AppHeartbeat"; its JSON adds each non-null field under the field name.
 */
public class AppHeartbeat extends DiscreteEvent {
    public AppHeartbeat() {
        addContextType("AppHeartbeat");
    }

    @Override
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }
}
