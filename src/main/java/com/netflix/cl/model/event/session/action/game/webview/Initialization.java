/*
 * An Action for a game web view starting up, carrying a logging id, a game-play session id, the
 * SDK version, views, the command and tracking info. Its context type is dotted, so
 * Session.getName strips the prefix before the logger applies the one-open-per-name rule.
 * toJSONObject adds the fields after the Session keys.
 */
package com.netflix.cl.model.event.session.action.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.action.Action;

import org.json.JSONObject;

/**
 * CL event "game.webview.Initialization"; its JSON adds each non-null field under the field name.
 */
public class Initialization extends Action {
    /**
     * Boxed Long: null is accepted and no range is checked.
     */
    private final Long loggingId;
    private final AppView view;
    private final String gamePlaySessionId;
    private final AppView parentView;
    private final String sdkVersion;
    private final CommandValue command;
    private final TrackingInfo trackingInfo;

    public Initialization(Long loggingId, AppView view, String gamePlaySessionId, AppView parentView, String sdkVersion, CommandValue command, TrackingInfo trackingInfo) {
        // In "game.webview.Initialization" lastIndexOf('.') is 12, so getName returns
        // substring(13), "Initialization".
        addContextType("game.webview.Initialization");
        this.loggingId = loggingId;
        this.view = view;
        this.gamePlaySessionId = gamePlaySessionId;
        this.parentView = parentView;
        this.sdkVersion = sdkVersion;
        this.command = command;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "loggingId", loggingId);
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "parentView", parentView);
        addObjectToJson(json, "sdkVersion", sdkVersion);
        addObjectToJson(json, "command", command);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
