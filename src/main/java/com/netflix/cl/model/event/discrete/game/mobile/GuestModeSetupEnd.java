/*
 * Reports how guest-mode setup finished. It holds three Booleans on playability, guest state and
 * auto-create success, plus offline state, attempt count, error code and type, duration, and the
 * request, session, SDK and sequence fields. The constructor tags the context type and stores all
 * thirteen values unchecked, and toJSONObject writes them onto the base event's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.GuestModeSetupEnd"; its JSON adds each non-null field under the field name.
 */
public class GuestModeSetupEnd extends DiscreteEvent {
    private final Boolean isPlayable;
    private final Boolean isGuest;
    private final Boolean isAutoCreateSuccess;
    private final ErrorDetails errorDetails;
    private final Boolean isOffline;
    private final Long attempt;
    private final String errorCode;
    /**
     * errorType here is a String, not the ErrorType type used by CurrentProfileGetError, so the
     * two events' errorType keys come from different Java types.
     */
    private final String errorType;
    private final Long durationMs;
    private final String requestId;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * Four Boolean parameters appear near the start: isPlayable, isGuest and isAutoCreateSuccess,
     * then isOffline after errorDetails. A call such as (true, false, true, ...) is easy to
     * misorder without any compile error.
     */
    public GuestModeSetupEnd(Boolean isPlayable, Boolean isGuest, Boolean isAutoCreateSuccess, ErrorDetails errorDetails, Boolean isOffline, Long attempt, String errorCode, String errorType, Long durationMs, String requestId, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.GuestModeSetupEnd");
        this.isPlayable = isPlayable;
        this.isGuest = isGuest;
        this.isAutoCreateSuccess = isAutoCreateSuccess;
        this.errorDetails = errorDetails;
        this.isOffline = isOffline;
        this.attempt = attempt;
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.durationMs = durationMs;
        this.requestId = requestId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "isPlayable", isPlayable);
        addObjectToJson(json, "isGuest", isGuest);
        addObjectToJson(json, "isAutoCreateSuccess", isAutoCreateSuccess);
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "isOffline", isOffline);
        addObjectToJson(json, "attempt", attempt);
        addObjectToJson(json, "errorCode", errorCode);
        addObjectToJson(json, "errorType", errorType);
        addObjectToJson(json, "durationMs", durationMs);
        addObjectToJson(json, "requestId", requestId);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
