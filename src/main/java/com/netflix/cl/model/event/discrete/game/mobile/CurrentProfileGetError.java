/*
 * Describes a failed profile lookup as a log event. The constructor stamps the context type and
 * stores nine values without validation, and toJSONObject copies each onto the JSON returned by
 * the base class. Here errorType is the ErrorType type, whereas in GuestModeSetupEnd it is a plain
 * String, so the same key carries differently typed values across events.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.CurrentProfileGetError"; its JSON adds each non-null field under the field name.
 */
public class CurrentProfileGetError extends DiscreteEvent {
    private final Long attempt;
    private final String message;
    private final Long durationMs;
    private final ErrorType errorType;
    private final String profileId;
    private final ErrorDetails errorDetails;
    private final String requestId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * attempt, durationMs and sequenceNumber are all Long, and message, profileId and requestId
     * are all String. The compiler therefore will not catch two of them swapped at a call site.
     */
    public CurrentProfileGetError(Long attempt, String message, Long durationMs, ErrorType errorType, String profileId, ErrorDetails errorDetails, String requestId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.CurrentProfileGetError");
        this.attempt = attempt;
        this.message = message;
        this.durationMs = durationMs;
        this.errorType = errorType;
        this.profileId = profileId;
        this.errorDetails = errorDetails;
        this.requestId = requestId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "attempt", attempt);
        addObjectToJson(json, "message", message);
        addObjectToJson(json, "durationMs", durationMs);
        addObjectToJson(json, "errorType", errorType);
        addObjectToJson(json, "profileId", profileId);
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "requestId", requestId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
