/*
 * Marks the start of a stat submission, holding the stat item, target service, tag and session
 * values. The constructor names the context type and stores the six arguments. toJSONObject adds
 * them to the parent's JSON under keys matching the field names, the same keys StatEventCompleted
 * uses for its shared fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;

import org.json.JSONObject;

/**
 * CL event "game.mobile.StatEventStarted"; its JSON adds each non-null field under the field name.
 */
public class StatEventStarted extends DiscreteEvent {
    private final StatItem statItem;
    private final StatsService service;
    private final String tag;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * Values are stored as given; statItem and service are object references, so if those objects
     * are mutable, later changes by the caller show up when toJSONObject runs.
     */
    public StatEventStarted(StatItem statItem, StatsService service, String tag, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.StatEventStarted");
        this.statItem = statItem;
        this.service = service;
        this.tag = tag;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "statItem", statItem);
        addObjectToJson(json, "service", service);
        addObjectToJson(json, "tag", tag);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
