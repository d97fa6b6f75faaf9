/*
 * Logs the start of a UI request with its requestId, session id, SDK type and sequence number. The
 * constructor tags the context type, and toJSONObject appends the four values to the base JSON.
 * NetflixUiEnd repeats requestId and gamePlaySessionId under the same keys.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.NetflixUi"; its JSON adds each non-null field under the field name.
 */
public class NetflixUi extends DiscreteEvent {
    private final String requestId;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * requestId and gamePlaySessionId are both Strings, so swapping them compiles and silently
     * mislabels both keys.
     */
    public NetflixUi(String requestId, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.NetflixUi");
        this.requestId = requestId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "requestId", requestId);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
