/*
 * Logs an access to a profile id, carrying requestId and profileId plus the SDK type and sequence
 * number. The constructor tags the context type, and toJSONObject appends the four values to the
 * base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.GamerProfileIdAccess"; its JSON adds each non-null field under the field name.
 */
public class GamerProfileIdAccess extends DiscreteEvent {
    private final String requestId;
    private final String profileId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public GamerProfileIdAccess(String requestId, String profileId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.GamerProfileIdAccess");
        this.requestId = requestId;
        this.profileId = profileId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Example: new GamerProfileIdAccess("r1", null, sdk, 7L) yields the base keys plus requestId
     * "r1", gameSdkType and sequenceNumber 7, with no profileId key.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "requestId", requestId);
        addObjectToJson(json, "profileId", profileId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
