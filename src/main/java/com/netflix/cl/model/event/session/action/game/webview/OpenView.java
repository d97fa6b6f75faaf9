/*
 * An Action for opening a view inside a game web view. It carries a logging id, a game-play
 * session id, the SDK version, the screen shown, views, the command and tracking info. The
 * constructor only stores references, and toJSONObject appends them after the Session keys id and
 * parentId. Session.getName reduces "game.webview.OpenView" to "OpenView".
 */
package com.netflix.cl.model.event.session.action.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.action.Action;

import org.json.JSONObject;

/**
 * CL event "game.webview.OpenView"; its JSON adds each non-null field under the field name.
 */
public class OpenView extends Action {
    private final Long loggingId;
    private final AppView view;
    private final CommandValue command;
    private final AppView parentView;
    private final String gamePlaySessionId;
    /**
     * Typed Object, so callers may pass any value; its JSON form depends entirely on how
     * addObjectToJson treats that value's type.
     */
    private final Object screen;
    private final String sdkVersion;
    private final TrackingInfo trackingInfo;

    /**
     * The argument order differs from Initialization (command comes third here), so positional
     * calls must match this signature.
     */
    public OpenView(Long loggingId, AppView view, CommandValue command, AppView parentView, String gamePlaySessionId, Object screen, String sdkVersion, TrackingInfo trackingInfo) {
        addContextType("game.webview.OpenView");
        this.loggingId = loggingId;
        this.view = view;
        this.command = command;
        this.parentView = parentView;
        this.gamePlaySessionId = gamePlaySessionId;
        this.screen = screen;
        this.sdkVersion = sdkVersion;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "loggingId", loggingId);
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "command", command);
        addObjectToJson(json, "parentView", parentView);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "screen", screen);
        addObjectToJson(json, "sdkVersion", sdkVersion);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
