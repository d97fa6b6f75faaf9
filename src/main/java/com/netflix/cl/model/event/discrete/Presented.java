/*
 * Event for a presented view. The AppView, hero flag and TrackingInfo are added after type and
 * time, with type reading DiscreteEvent then Presented.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

/**
 * CL event "Presented"; its JSON adds each non-null field under the field name.
 */
public class Presented extends DiscreteEvent {
    private final AppView view;
    private final Boolean isHero;
    /**
     * Typed as the TrackingInfo interface, so any implementation can be passed in.
     */
    private final TrackingInfo trackingInfo;

    public Presented(AppView view, Boolean isHero, TrackingInfo trackingInfo) {
        addContextType("Presented");
        this.view = view;
        this.isHero = isHero;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "isHero", isHero);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
