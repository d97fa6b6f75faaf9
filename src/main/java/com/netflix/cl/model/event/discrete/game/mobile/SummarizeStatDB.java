/*
 * Summarizes a stat database as an array of records plus session values for logging. The
 * constructor tags the context type and keeps the array reference. toJSONObject hands the array to
 * addObjectToJson along with the other fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.StatDbRecord;

import org.json.JSONObject;

/**
 * CL event "game.mobile.SummarizeStatDB"; its JSON adds each non-null field under the field name.
 */
public class SummarizeStatDB extends DiscreteEvent {
    private final StatDbRecord[] records;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * The array is not copied, so changing its elements after construction alters what
     * toJSONObject later serializes; a null or empty array is stored as is.
     */
    public SummarizeStatDB(StatDbRecord[] records, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.SummarizeStatDB");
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
