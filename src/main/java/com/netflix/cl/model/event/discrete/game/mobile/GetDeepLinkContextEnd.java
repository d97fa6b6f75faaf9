/*
 * Records the result of resolving a deep link's context: payload, both player ids, the link id,
 * status and failure details, the retryable value and latency. The constructor tags the context
 * type and stores twelve values, and toJSONObject writes them onto the base event's JSON. It
 * reuses the deepLinkId key of GetDeepLinkContextStart but, unlike that start event, has no source
 * key.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.GetDeepLinkContextEnd"; its JSON adds each non-null field under the field name.
 */
public class GetDeepLinkContextEnd extends DiscreteEvent {
    private final String payload;
    private final String sendingPlayerId;
    private final String deepLinkId;
    private final ErrorDetails errorDetails;
    private final Long retryable;
    private final String status;
    private final String receivingPlayerId;
    private final String failureMessage;
    private final Long latencyMs;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * retryable is a Long, not a Boolean, so callers must pass a number here. sendingPlayerId and
     * receivingPlayerId are both Strings separated by four other parameters, and passing them in
     * each other's slot still compiles.
     */
    public GetDeepLinkContextEnd(String payload, String sendingPlayerId, String deepLinkId, ErrorDetails errorDetails, Long retryable, String status, String receivingPlayerId, String failureMessage, Long latencyMs, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.GetDeepLinkContextEnd");
        this.payload = payload;
        this.sendingPlayerId = sendingPlayerId;
        this.deepLinkId = deepLinkId;
        this.errorDetails = errorDetails;
        this.retryable = retryable;
        this.status = status;
        this.receivingPlayerId = receivingPlayerId;
        this.failureMessage = failureMessage;
        this.latencyMs = latencyMs;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // Keys are string literals, so renaming a field leaves the output unchanged, while editing
        // a key changes what every instance emits.
        addObjectToJson(json, "payload", payload);
        addObjectToJson(json, "sendingPlayerId", sendingPlayerId);
        addObjectToJson(json, "deepLinkId", deepLinkId);
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "retryable", retryable);
        addObjectToJson(json, "status", status);
        addObjectToJson(json, "receivingPlayerId", receivingPlayerId);
        addObjectToJson(json, "failureMessage", failureMessage);
        addObjectToJson(json, "latencyMs", latencyMs);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
