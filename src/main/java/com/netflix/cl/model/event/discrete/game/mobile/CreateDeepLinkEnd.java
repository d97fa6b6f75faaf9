/*
 * Records the outcome of creating a deep link as a structured log event. The constructor stores
 * eleven caller-supplied values and tags the instance with its context type. toJSONObject later
 * writes those values on top of whatever the DiscreteEvent base produces. The instance cannot
 * change once built, and toJSONObject is the only way its fields reach output.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.CreateDeepLinkEnd"; its JSON adds each non-null field under the field name.
 */
public class CreateDeepLinkEnd extends DiscreteEvent {
    private final String data;
    private final String source;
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
     * Arguments are positional and several neighbours share a type, so status, receivingPlayerId
     * and failureMessage can be swapped without a compile error. For example, passing ("ok", "p2",
     * null) and passing ("p2", "ok", null) both build, but the second emits "p2" under the status
     * key. No argument is checked, so any of them may be null.
     */
    public CreateDeepLinkEnd(String data, String source, ErrorDetails errorDetails, Long retryable, String status, String receivingPlayerId, String failureMessage, Long latencyMs, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.CreateDeepLinkEnd");
        this.data = data;
        this.source = source;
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
        addObjectToJson(json, "data", data);
        addObjectToJson(json, "source", source);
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
