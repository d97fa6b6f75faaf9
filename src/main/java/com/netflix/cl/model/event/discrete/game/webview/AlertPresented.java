/*
 * Logs that an alert was shown in a web view, with request and alert ids, the alert body, the
 * view, a hero flag and tracking data. The constructor records the context type and stores the
 * nine arguments; toJSONObject appends them to the parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;

import org.json.JSONObject;

/**
 * CL event "game.webview.AlertPresented"; its JSON adds each non-null field under the field name.
 */
public class AlertPresented extends DiscreteEvent {
    private final Long loggingId;
    /**
     * A Long here, while the player-access events carry requestId as a String, so the same key
     * holds different JSON value types across events.
     */
    private final Long requestId;
    private final String gamePlaySessionId;
    private final String sdkVersion;
    private final Long alertId;
    private final JSONObject alert;
    private final AppView view;
    /**
     * Boolean, so null can mean the flag was not given, distinct from false.
     */
    private final Boolean isHero;
    private final TrackingInfo trackingInfo;

    public AlertPresented(Long loggingId, Long requestId, String gamePlaySessionId, String sdkVersion, Long alertId, JSONObject alert, AppView view, Boolean isHero, TrackingInfo trackingInfo) {
        addContextType("game.webview.AlertPresented");
        this.loggingId = loggingId;
        this.requestId = requestId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.sdkVersion = sdkVersion;
        this.alertId = alertId;
        this.alert = alert;
        this.view = view;
        this.isHero = isHero;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "loggingId", loggingId);
        addObjectToJson(json, "requestId", requestId);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "sdkVersion", sdkVersion);
        addObjectToJson(json, "alertId", alertId);
        addObjectToJson(json, "alert", alert);
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "isHero", isHero);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
