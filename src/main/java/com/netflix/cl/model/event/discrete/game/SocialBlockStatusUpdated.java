/*
 * Reports a change in block status for one player as the "game.SocialBlockStatusUpdated" event. It
 * holds the BlockStatusAsync value, the player id, the play session id, SDK type and sequence
 * number. Values are fixed in the constructor and written over the base event JSON by
 * toJSONObject.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.BlockStatusAsync;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.SocialBlockStatusUpdated"; its JSON adds each non-null field under the field name.
 */
public class SocialBlockStatusUpdated extends DiscreteEvent {
    private final BlockStatusAsync status;
    private final String playerId;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public SocialBlockStatusUpdated(BlockStatusAsync status, String playerId, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.SocialBlockStatusUpdated");
        this.status = status;
        this.playerId = playerId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // The status object is handed to addObjectToJson as it is; how a BlockStatusAsync becomes
        // JSON is decided there and in that type, not here.
        addObjectToJson(json, "status", status);
        addObjectToJson(json, "playerId", playerId);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
