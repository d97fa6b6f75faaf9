/*
 * A Session, not an Action, for a game web view being presented, so the one-open-per-name rule for
 * actions does not apply to it. It carries a logging id, a game-play session id, the SDK version,
 * the view and tracking info, written after id and parentId. getName gives "WebViewPresentation".
 */
package com.netflix.cl.model.event.session.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.Session;

import org.json.JSONObject;

/**
 * CL event "game.webview.WebViewPresentation"; its JSON adds each non-null field under the field name.
 */
public class WebViewPresentation extends Session {
    /**
     * Same kind of logging id as the game.webview actions carry; nothing here links the two
     * values.
     */
    private final Long loggingId;
    private final String gamePlaySessionId;
    private final String sdkVersion;
    private final AppView view;
    private final TrackingInfo trackingInfo;

    public WebViewPresentation(Long loggingId, String gamePlaySessionId, String sdkVersion, AppView view, TrackingInfo trackingInfo) {
        addContextType("game.webview.WebViewPresentation");
        this.loggingId = loggingId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.sdkVersion = sdkVersion;
        this.view = view;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "loggingId", loggingId);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "sdkVersion", sdkVersion);
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
