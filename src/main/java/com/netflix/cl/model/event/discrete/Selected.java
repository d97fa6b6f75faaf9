/*
 * Event for a selection. The chosen AppView, its parent view, the CommandValue and the
 * TrackingInfo are added after type and time, with type reading DiscreteEvent then Selected.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

/**
 * CL event "Selected"; its JSON adds each non-null field under the field name.
 */
public class Selected extends DiscreteEvent {
    private final AppView view;
    private final AppView parentView;
    private final CommandValue command;
    private final TrackingInfo trackingInfo;

    /**
     * view and parentView share the AppView type, so the compiler does not check their order at a
     * call site.
     */
    public Selected(AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        addContextType("Selected");
        this.view = view;
        this.parentView = parentView;
        this.command = command;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "parentView", parentView);
        addObjectToJson(json, "command", command);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
