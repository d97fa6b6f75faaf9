/*
 * Event for a change of player id, logged as a discrete event. The current and previous ids, the
 * play-session id, GameSdkType and sequence number follow type and time. The type array is
 * DiscreteEvent then game.PlayerStateEvent.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.PlayerStateEvent"; its JSON adds each non-null field under the field name.
 */
public class PlayerStateEvent extends DiscreteEvent {
    private final String currentId;
    private final String previousId;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * The first three parameters are all Strings, so swapping currentId and previousId compiles
     * and logs the change backwards.
     */
    public PlayerStateEvent(String currentId, String previousId, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.PlayerStateEvent");
        this.currentId = currentId;
        this.previousId = previousId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "currentId", currentId);
        addObjectToJson(json, "previousId", previousId);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
