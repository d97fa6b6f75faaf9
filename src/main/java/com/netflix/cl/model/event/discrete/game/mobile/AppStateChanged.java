/*
 * Holds one game.mobile.AppStateChanged occurrence, a transition between two AppStateType values,
 * and renders it as JSON after the base DiscreteEvent keys. The constructor registers the context
 * type and stores the five arguments; toJSONObject appends them.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.AppStateType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.AppStateChanged"; its JSON adds each non-null field under the field name.
 */
public class AppStateChanged extends DiscreteEvent {
    /**
     * newState comes before oldState in both the constructor and the JSON. Both have the same
     * type, so swapping the two arguments compiles, and nothing checks that they differ.
     */
    private final AppStateType newState;
    private final AppStateType oldState;
    /**
     * This event uses the key sessionId, where the other events here use gamePlaySessionId.
     */
    private final String sessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public AppStateChanged(AppStateType newState, AppStateType oldState, String sessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.AppStateChanged");
        this.newState = newState;
        this.oldState = oldState;
        this.sessionId = sessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "newState", newState);
        addObjectToJson(json, "oldState", oldState);
        addObjectToJson(json, "sessionId", sessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
