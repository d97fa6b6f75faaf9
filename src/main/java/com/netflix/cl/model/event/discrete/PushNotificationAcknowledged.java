/*
 * Event for an acknowledged push notification. It adds the timestamp, enabled flag and
 * notification properties after type and time. Its type array is DiscreteEvent,
 * DiscreteEventTracked, PushNotificationAcknowledged.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.JsonSerializer;

import org.json.JSONObject;

/**
 * CL event "PushNotificationAcknowledged"; its JSON adds each non-null field under the field name.
 */
public class PushNotificationAcknowledged extends DiscreteEventTracked {
    private final Long timestamp;
    private final Boolean enabled;
    private final JsonSerializer notificationProperties;

    /**
     * Takes timestamp before enabled, while PushNotificationPresented takes them the other way
     * round, so call sites copied between the two need care.
     */
    public PushNotificationAcknowledged(Long timestamp, Boolean enabled, JsonSerializer notificationProperties) {
        addContextType("PushNotificationAcknowledged");
        this.timestamp = timestamp;
        this.enabled = enabled;
        this.notificationProperties = notificationProperties;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "timestamp", timestamp);
        addObjectToJson(json, "enabled", enabled);
        addObjectToJson(json, "notificationProperties", notificationProperties);
        return json;
    }
}
