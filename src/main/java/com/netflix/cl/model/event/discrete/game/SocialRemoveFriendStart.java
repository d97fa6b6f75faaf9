/*
 * Holds one game.SocialRemoveFriendStart occurrence and renders it as JSON. The constructor
 * registers the context type and stores five arguments in final fields, and toJSONObject appends
 * them to the base DiscreteEvent JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.SocialRemoveFriendStart"; its JSON adds each non-null field under the field name.
 */
public class SocialRemoveFriendStart extends DiscreteEvent {
    private final String playerId;
    private final String requestId;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * All five arguments may be null. None is checked, and a null one simply yields no key in
     * toJSONObject.
     */
    public SocialRemoveFriendStart(String playerId, String requestId, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.SocialRemoveFriendStart");
        this.playerId = playerId;
        this.requestId = requestId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        // Calling super first keeps the shared event keys in the returned object.
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "playerId", playerId);
        addObjectToJson(json, "requestId", requestId);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
