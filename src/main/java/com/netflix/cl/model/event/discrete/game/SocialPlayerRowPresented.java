/*
 * Records that a player row was shown, as the "game.SocialPlayerRowPresented" event. It holds the
 * GamePlayerList, a row value, the social record, the AppView, TrackingInfo, a hero flag and the
 * play session id. The constructor fixes these seven values, and toJSONObject adds them to the
 * base event JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GamePlayerList;
import com.netflix.cl.model.game.SocialDbRecord;

import org.json.JSONObject;

/**
 * CL event "game.SocialPlayerRowPresented"; its JSON adds each non-null field under the field name.
 */
public class SocialPlayerRowPresented extends DiscreteEvent {
    private final String gamePlaySessionId;
    private final GamePlayerList playerList;
    /**
     * A boxed Double, so an int literal such as 3 does not compile as an argument; it must be
     * written as 3.0 or Double.valueOf(3). Null is accepted.
     */
    private final Double row;
    private final SocialDbRecord record;
    private final AppView view;
    private final TrackingInfo trackingInfo;
    /**
     * Same flag as in SocialPlayerCardPresented, though this event has no parentView.
     */
    private final Boolean isHero;

    public SocialPlayerRowPresented(String gamePlaySessionId, GamePlayerList playerList, Double row, SocialDbRecord record, AppView view, TrackingInfo trackingInfo, Boolean isHero) {
        addContextType("game.SocialPlayerRowPresented");
        this.gamePlaySessionId = gamePlaySessionId;
        this.playerList = playerList;
        this.row = row;
        this.record = record;
        this.view = view;
        this.trackingInfo = trackingInfo;
        this.isHero = isHero;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "playerList", playerList);
        addObjectToJson(json, "row", row);
        addObjectToJson(json, "record", record);
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        addObjectToJson(json, "isHero", isHero);
        return json;
    }
}
