/*
 * Logs a resolved setting as the "game.ShouldEnablePlayerAttribution" event. It is keyed by a
 * session id and carries the resolved value as a plain string, along with SDK type and sequence
 * number. The constructor fixes the four values, and toJSONObject appends them to the base event
 * JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.ShouldEnablePlayerAttribution"; its JSON adds each non-null field under the field name.
 */
public class ShouldEnablePlayerAttribution extends DiscreteEvent {
    private final String sessionId;
    /**
     * Kept as a String, so whatever text the caller resolved is logged as it stands, with no
     * parsing into a boolean.
     */
    private final String resolvedValue;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public ShouldEnablePlayerAttribution(String sessionId, String resolvedValue, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.ShouldEnablePlayerAttribution");
        this.sessionId = sessionId;
        this.resolvedValue = resolvedValue;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "sessionId", sessionId);
        addObjectToJson(json, "resolvedValue", resolvedValue);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
