/*
 * Describes a selection on a social record within a game play session as the
 * "game.SocialActionSelected" event. It carries the record, the current and parent AppView, the
 * CommandValue issued and TrackingInfo. Unlike the SDK-side events next to it, it has no
 * GameSdkType or sequence number. Everything is set at construction and emitted by toJSONObject
 * over the base event JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.SocialDbRecord;

import org.json.JSONObject;

/**
 * CL event "game.SocialActionSelected"; its JSON adds each non-null field under the field name.
 */
public class SocialActionSelected extends DiscreteEvent {
    private final String gamePlaySessionId;
    private final SocialDbRecord record;
    private final AppView view;
    /**
     * view and parentView share the AppView type, so the two adjacent constructor parameters can
     * be swapped without a compile error.
     */
    private final AppView parentView;
    private final CommandValue command;
    private final TrackingInfo trackingInfo;

    public SocialActionSelected(String gamePlaySessionId, SocialDbRecord record, AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        addContextType("game.SocialActionSelected");
        this.gamePlaySessionId = gamePlaySessionId;
        this.record = record;
        this.view = view;
        this.parentView = parentView;
        this.command = command;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "record", record);
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "parentView", parentView);
        addObjectToJson(json, "command", command);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
