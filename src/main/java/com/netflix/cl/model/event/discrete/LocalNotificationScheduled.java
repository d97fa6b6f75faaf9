/*
 * Event for a scheduled local notification. It adds the date-time string, day count, timestamp and
 * properties after the base type and time. Because the class sits two levels under DiscreteEvent,
 * its type array has three entries: DiscreteEvent, DiscreteEventTracked and
 * LocalNotificationScheduled.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.JsonSerializer;

import org.json.JSONObject;

/**
 * CL event "LocalNotificationScheduled"; its JSON adds each non-null field under the field name.
 */
public class LocalNotificationScheduled extends DiscreteEventTracked {
    private final String notificationDateTime;
    private final Long daysUntilScheduled;
    private final Long timestamp;
    /**
     * Any JsonSerializer fits here, and the helper is handed the object itself rather than its
     * JSON.
     */
    private final JsonSerializer notificationProperties;

    public LocalNotificationScheduled(String notificationDateTime, Long daysUntilScheduled, Long timestamp, JsonSerializer notificationProperties) {
        addContextType("LocalNotificationScheduled");
        this.notificationDateTime = notificationDateTime;
        this.daysUntilScheduled = daysUntilScheduled;
        this.timestamp = timestamp;
        this.notificationProperties = notificationProperties;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "notificationDateTime", notificationDateTime);
        addObjectToJson(json, "daysUntilScheduled", daysUntilScheduled);
        addObjectToJson(json, "timestamp", timestamp);
        addObjectToJson(json, "notificationProperties", notificationProperties);
        return json;
    }
}
