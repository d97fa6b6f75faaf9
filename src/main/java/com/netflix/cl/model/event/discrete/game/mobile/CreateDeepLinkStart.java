/*
 * Captures the inputs to a deep-link creation as a log event. The constructor tags it with its
 * context type and keeps five values, and toJSONObject writes them onto the base event's JSON. It
 * shares the source, gamePlaySessionId, gameSdkType and sequenceNumber keys with
 * CreateDeepLinkEnd, whose data key has no same-named counterpart here.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.CreateDeepLinkStart"; its JSON adds each non-null field under the field name.
 */
public class CreateDeepLinkStart extends DiscreteEvent {
    private final String payload;
    private final String source;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public CreateDeepLinkStart(String payload, String source, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.CreateDeepLinkStart");
        this.payload = payload;
        this.source = source;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        // Starting from super.toJSONObject() keeps whatever keys the base class writes; this class
        // only appends its own.
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "payload", payload);
        addObjectToJson(json, "source", source);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
