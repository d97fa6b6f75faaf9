/*
 * Records that a player card was shown in a play session, as the "game.SocialPlayerCardPresented"
 * event. It holds the social record, the current and parent AppView, TrackingInfo and a hero flag.
 * The constructor fixes these six values, and toJSONObject adds them to the base event JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.SocialDbRecord;

import org.json.JSONObject;

/**
 * CL event "game.SocialPlayerCardPresented"; its JSON adds each non-null field under the field name.
 */
public class SocialPlayerCardPresented extends DiscreteEvent {
    private final String gamePlaySessionId;
    private final AppView parentView;
    private final SocialDbRecord record;
    private final AppView view;
    private final TrackingInfo trackingInfo;
    private final Boolean isHero;

    /**
     * parentView comes before record and view here, while SocialActionSelected takes record, view,
     * parentView, so the AppView arguments sit in different positions across these constructors.
     */
    public SocialPlayerCardPresented(String gamePlaySessionId, AppView parentView, SocialDbRecord record, AppView view, TrackingInfo trackingInfo, Boolean isHero) {
        addContextType("game.SocialPlayerCardPresented");
        this.gamePlaySessionId = gamePlaySessionId;
        this.parentView = parentView;
        this.record = record;
        this.view = view;
        this.trackingInfo = trackingInfo;
        this.isHero = isHero;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "parentView", parentView);
        addObjectToJson(json, "record", record);
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        addObjectToJson(json, "isHero", isHero);
        return json;
    }
}
