/*
 * Event for a received push notification. It adds latency, the enabled flag, timestamp and
 * properties after type and time. Its type array is DiscreteEvent, DiscreteEventTracked,
 * PushNotificationReceived.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.JsonSerializer;

import org.json.JSONObject;

/**
 * CL event "PushNotificationReceived"; its JSON adds each non-null field under the field name.
 */
public class PushNotificationReceived extends DiscreteEventTracked {
    private final Long latency;
    private final Boolean enabled;
    private final Long timestamp;
    private final JsonSerializer notificationProperties;

    /**
     * latency and timestamp are both Long, so swapping them at a call site compiles and puts each
     * value under the other's key.
     */
    public PushNotificationReceived(Long latency, Boolean enabled, Long timestamp, JsonSerializer notificationProperties) {
        addContextType("PushNotificationReceived");
        this.latency = latency;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.notificationProperties = notificationProperties;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "latency", latency);
        addObjectToJson(json, "enabled", enabled);
        addObjectToJson(json, "timestamp", timestamp);
        addObjectToJson(json, "notificationProperties", notificationProperties);
        return json;
    }
}
