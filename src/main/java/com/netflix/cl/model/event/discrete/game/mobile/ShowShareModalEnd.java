/*
 * Describes the result of showing a share modal, including its target, modal id, error
 * information, retry count and duration, for event logging. The constructor names the context
 * type, then stores the eleven arguments as final fields. toJSONObject then adds them onto the
 * parent's JSON under keys equal to the field names.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.ShowShareModalEnd"; its JSON adds each non-null field under the field name.
 */
public class ShowShareModalEnd extends DiscreteEvent {
    private final String target;
    private final ErrorDetails errorDetails;
    /**
     * Boolean rather than boolean, so null can stand for an unknown offline state instead of
     * defaulting to false.
     */
    private final Boolean isOffline;
    private final Long attempt;
    private final String errorCode;
    private final String modalId;
    private final String errorType;
    private final Long durationMs;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * target, errorCode, modalId and errorType are all Strings, so a swapped argument among them
     * goes unnoticed by the compiler.
     */
    public ShowShareModalEnd(String target, ErrorDetails errorDetails, Boolean isOffline, Long attempt, String errorCode, String modalId, String errorType, Long durationMs, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        // The type name is registered before any field is assigned; it is the literal that sets
        // this event kind apart, since its field set largely overlaps with RequestPlayerAccessEnd.
        addContextType("game.mobile.ShowShareModalEnd");
        this.target = target;
        this.errorDetails = errorDetails;
        this.isOffline = isOffline;
        this.attempt = attempt;
        this.errorCode = errorCode;
        this.modalId = modalId;
        this.errorType = errorType;
        this.durationMs = durationMs;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "target", target);
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "isOffline", isOffline);
        addObjectToJson(json, "attempt", attempt);
        addObjectToJson(json, "errorCode", errorCode);
        addObjectToJson(json, "modalId", modalId);
        addObjectToJson(json, "errorType", errorType);
        addObjectToJson(json, "durationMs", durationMs);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
