/*
 * Event for a presented push notification. It adds the enabled flag, timestamp and notification
 * properties after type and time. Its type array is DiscreteEvent, DiscreteEventTracked,
 * PushNotificationPresented.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.JsonSerializer;

import org.json.JSONObject;

/**
 * CL event "PushNotificationPresented"; its JSON adds each non-null field under the field name.
 */
public class PushNotificationPresented extends DiscreteEventTracked {
    private final Boolean enabled;
    private final Long timestamp;
    private final JsonSerializer notificationProperties;

    /**
     * Here enabled comes before timestamp, the reverse of the Acknowledged and Dismissed
     * constructors; because one is Boolean and the other Long, a swap does not compile.
     */
    public PushNotificationPresented(Boolean enabled, Long timestamp, JsonSerializer notificationProperties) {
        addContextType("PushNotificationPresented");
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.notificationProperties = notificationProperties;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "enabled", enabled);
        addObjectToJson(json, "timestamp", timestamp);
        addObjectToJson(json, "notificationProperties", notificationProperties);
        return json;
    }
}
