/*
 * Logs the closing of an alert in a web view, with the action taken, alert id and body, views,
 * command and tracking data. Every value is fixed at construction after the context type is
 * recorded. toJSONObject appends them to the parent's JSON under keys equal to the field names,
 * leaving any interpretation to the consumer.
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.webview.AlertActionType;

import org.json.JSONObject;

/**
 * CL event "game.webview.AlertClosed"; its JSON adds each non-null field under the field name.
 */
public class AlertClosed extends DiscreteEvent {
    private final Long loggingId;
    private final String screen;
    private final String gamePlaySessionId;
    private final AlertActionType actionType;
    private final String sdkVersion;
    private final Long alertId;
    /**
     * An org.json JSONObject held by reference, so edits made to it after construction appear in
     * the serialized event.
     */
    private final JSONObject alert;
    private final AppView view;
    /**
     * Same AppView type as view; passing the two in the wrong order is not caught.
     */
    private final AppView parentView;
    private final CommandValue command;
    private final TrackingInfo trackingInfo;

    /**
     * Nothing is validated: any argument, including alert and trackingInfo, may be null.
     */
    public AlertClosed(Long loggingId, String screen, String gamePlaySessionId, AlertActionType actionType, String sdkVersion, Long alertId, JSONObject alert, AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        addContextType("game.webview.AlertClosed");
        this.loggingId = loggingId;
        this.screen = screen;
        this.gamePlaySessionId = gamePlaySessionId;
        this.actionType = actionType;
        this.sdkVersion = sdkVersion;
        this.alertId = alertId;
        this.alert = alert;
        this.view = view;
        this.parentView = parentView;
        this.command = command;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "loggingId", loggingId);
        addObjectToJson(json, "screen", screen);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "actionType", actionType);
        addObjectToJson(json, "sdkVersion", sdkVersion);
        addObjectToJson(json, "alertId", alertId);
        addObjectToJson(json, "alert", alert);
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "parentView", parentView);
        addObjectToJson(json, "command", command);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
