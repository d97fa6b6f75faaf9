/*
 * Holds one game.SocialPresentActionSheetEnd occurrence and renders it as JSON. The constructor
 * tags the event with its context type through the inherited addContextType, then stores each
 * argument in a final field. toJSONObject takes the JSON built by the DiscreteEvent base and
 * appends all ten fields to it. No method changes the fields, so the payload is fixed once the
 * event is constructed.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.SocialPresentActionSheetEnd"; its JSON adds each non-null field under the field name.
 */
public class SocialPresentActionSheetEnd extends DiscreteEvent {
    /**
     * Every field is a boxed or reference type, so each one can be null. A null field is then left
     * out of the JSON instead of being sent as false or 0.
     */
    private final ErrorDetails errorDetails;
    private final Boolean isOffline;
    private final Long attempt;
    private final String errorCode;
    private final String errorType;
    private final Long durationMs;
    private final String playerId;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public SocialPresentActionSheetEnd(ErrorDetails errorDetails, Boolean isOffline, Long attempt, String errorCode, String errorType, Long durationMs, String playerId, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.SocialPresentActionSheetEnd");
        this.errorDetails = errorDetails;
        this.isOffline = isOffline;
        this.attempt = attempt;
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.durationMs = durationMs;
        this.playerId = playerId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        // The key strings, not the Java field names, define the payload, so renaming a field keeps
        // its key.
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "isOffline", isOffline);
        addObjectToJson(json, "attempt", attempt);
        addObjectToJson(json, "errorCode", errorCode);
        addObjectToJson(json, "errorType", errorType);
        addObjectToJson(json, "durationMs", durationMs);
        addObjectToJson(json, "playerId", playerId);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
