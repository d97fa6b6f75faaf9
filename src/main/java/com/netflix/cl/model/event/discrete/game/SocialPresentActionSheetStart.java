/*
 * Holds one game.SocialPresentActionSheetStart occurrence and renders it as JSON. The constructor
 * registers the context type with the inherited addContextType and stores the six arguments
 * unchanged. toJSONObject extends the base DiscreteEvent JSON with them. Nothing is validated, so
 * a null sheetType or requestId is simply stored and later omitted.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.SocialPresentActionSheetTypes;

import org.json.JSONObject;

/**
 * CL event "game.SocialPresentActionSheetStart"; its JSON adds each non-null field under the field name.
 */
public class SocialPresentActionSheetStart extends DiscreteEvent {
    private final SocialPresentActionSheetTypes sheetType;
    private final String playerId;
    private final String requestId;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public SocialPresentActionSheetStart(SocialPresentActionSheetTypes sheetType, String playerId, String requestId, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.SocialPresentActionSheetStart");
        this.sheetType = sheetType;
        this.playerId = playerId;
        this.requestId = requestId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        // Building on super.toJSONObject keeps the keys every DiscreteEvent writes. The calls
        // below only add this event's own keys, named by the string literals rather than by the
        // fields.
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "sheetType", sheetType);
        addObjectToJson(json, "playerId", playerId);
        addObjectToJson(json, "requestId", requestId);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
