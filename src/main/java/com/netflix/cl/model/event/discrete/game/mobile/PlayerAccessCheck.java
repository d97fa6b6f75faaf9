/*
 * Logs the start of an access check with an accessId and a gameInfo value, plus SDK type and
 * sequence number. The constructor tags the context type, and toJSONObject appends the four values
 * to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.PlayerAccessCheck"; its JSON adds each non-null field under the field name.
 */
public class PlayerAccessCheck extends DiscreteEvent {
    private final String accessId;
    /**
     * gameInfo is typed Object, so any value compiles here; how it is rendered is left to
     * addObjectToJson.
     */
    private final Object gameInfo;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public PlayerAccessCheck(String accessId, Object gameInfo, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.PlayerAccessCheck");
        this.accessId = accessId;
        this.gameInfo = gameInfo;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "accessId", accessId);
        addObjectToJson(json, "gameInfo", gameInfo);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
