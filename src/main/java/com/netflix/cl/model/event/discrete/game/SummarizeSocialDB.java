/*
 * Holds one game.SummarizeSocialDB occurrence, an array of SocialDbRecord entries with session
 * data, and renders it as JSON. The constructor registers the context type and stores the
 * arguments as given. toJSONObject adds them to the JSON of the DiscreteEvent base.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.SocialDbRecord;

import org.json.JSONObject;

/**
 * CL event "game.SummarizeSocialDB"; its JSON adds each non-null field under the field name.
 */
public class SummarizeSocialDB extends DiscreteEvent {
    private final SocialDbRecord[] records;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public SummarizeSocialDB(SocialDbRecord[] records, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.SummarizeSocialDB");
        // The array reference is stored directly. An empty array is kept as it is, while a null
        // one means no records key.
        this.records = records;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "records", records);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
