/*
 * Middle layer for the push and local notification events. It adds DiscreteEventTracked to the
 * type array, between DiscreteEvent and the subclass's own type.
 */
package com.netflix.cl.model.event.discrete;

import org.json.JSONObject;

/**
 * CL event "DiscreteEventTracked"; its JSON adds each non-null field under the field name.
 */
public class DiscreteEventTracked extends DiscreteEvent {
    public DiscreteEventTracked() {
        addContextType("DiscreteEventTracked");
    }

    @Override
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }
}
