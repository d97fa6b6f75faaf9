/*
 * A Session holding the app view and tracking info of a navigation level; its JSON is the Session
 * JSON (id, parentId) followed by view and trackingInfo.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

/**
 * CL event "NavigationLevel"; its JSON adds each non-null field under the field name.
 */
public class NavigationLevel extends Session {
    private final AppView view;
    private final TrackingInfo trackingInfo;

    public NavigationLevel(AppView view, TrackingInfo trackingInfo) {
        // The context type has no dot, so Session.getName keeps the whole string
        // "NavigationLevel".
        addContextType("NavigationLevel");
        this.view = view;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
