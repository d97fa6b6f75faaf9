/*
 * Logs the start of a deep-link context lookup. It carries the link id, a Boolean flag about that
 * id, its source, and the session, SDK and sequence fields. The constructor tags the context type
 * before storing the six values, and toJSONObject adds them to the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.GetDeepLinkContextStart"; its JSON adds each non-null field under the field name.
 */
public class GetDeepLinkContextStart extends DiscreteEvent {
    private final Boolean deepLinkIdHasObfuscatedBits;
    private final String deepLinkId;
    private final String source;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * The leading Boolean is boxed, so null is accepted and then left out of the JSON rather than
     * written as false.
     */
    public GetDeepLinkContextStart(Boolean deepLinkIdHasObfuscatedBits, String deepLinkId, String source, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.GetDeepLinkContextStart");
        this.deepLinkIdHasObfuscatedBits = deepLinkIdHasObfuscatedBits;
        this.deepLinkId = deepLinkId;
        this.source = source;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "deepLinkIdHasObfuscatedBits", deepLinkIdHasObfuscatedBits);
        // deepLinkId is emitted under the same key that GetDeepLinkContextEnd uses.
        addObjectToJson(json, "deepLinkId", deepLinkId);
        addObjectToJson(json, "source", source);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
