/*
 * Holds one game.mobile.AchievementError occurrence and renders it as JSON. The constructor
 * registers the context type via the inherited addContextType and stores thirteen arguments in
 * final fields. toJSONObject appends them in declaration order, after the keys the DiscreteEvent
 * base writes. Fields are never reassigned, so the payload is set once the event is constructed.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.AchievementError"; its JSON adds each non-null field under the field name.
 */
public class AchievementError extends DiscreteEvent {
    private final AchievementActionType actionType;
    private final Long timeToExecutionMs;
    private final String statusName;
    private final String[] payloads;
    /**
     * startTime, endTime and timeToExecutionMs are stored separately, and nothing derives one from
     * the others or checks their order. For example, startTime 100 and endTime 250 produce no
     * computed 150; the JSON carries only what the caller passed.
     */
    private final Long startTime;
    private final Long endTime;
    private final String message;
    /**
     * errorType is held as the ErrorType enum here, not as a String as in the Social end events.
     */
    private final ErrorType errorType;
    private final String assetId;
    private final ErrorDetails errorDetails;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * Thirteen positional arguments include adjacent Long and String parameters. Swapping
     * startTime and endTime, or message and assetId, compiles without any warning.
     */
    public AchievementError(AchievementActionType actionType, Long timeToExecutionMs, String statusName, String[] payloads, Long startTime, Long endTime, String message, ErrorType errorType, String assetId, ErrorDetails errorDetails, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.AchievementError");
        this.actionType = actionType;
        this.timeToExecutionMs = timeToExecutionMs;
        this.statusName = statusName;
        this.payloads = payloads;
        this.startTime = startTime;
        this.endTime = endTime;
        this.message = message;
        this.errorType = errorType;
        this.assetId = assetId;
        this.errorDetails = errorDetails;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "actionType", actionType);
        addObjectToJson(json, "timeToExecutionMs", timeToExecutionMs);
        addObjectToJson(json, "statusName", statusName);
        addObjectToJson(json, "payloads", payloads);
        addObjectToJson(json, "startTime", startTime);
        addObjectToJson(json, "endTime", endTime);
        addObjectToJson(json, "message", message);
        addObjectToJson(json, "errorType", errorType);
        addObjectToJson(json, "assetId", assetId);
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
