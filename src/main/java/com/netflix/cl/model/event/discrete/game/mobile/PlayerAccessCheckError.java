/*
 * Reports a failed access check with surface, duration, message, ErrorType, error details, and the
 * accessId and gameInfo carried by the start event. The constructor tags the context type and
 * stores nine values, and toJSONObject appends them to the base JSON. Its accessId, gameInfo,
 * gameSdkType and sequenceNumber keys match PlayerAccessCheck.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.PlayerAccessCheckError"; its JSON adds each non-null field under the field name.
 */
public class PlayerAccessCheckError extends DiscreteEvent {
    private final Long surface;
    private final Long durationMs;
    private final String message;
    private final ErrorType errorType;
    private final String accessId;
    private final ErrorDetails errorDetails;
    private final Object gameInfo;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * surface and durationMs lead the list as two adjacent Longs, so swapping them compiles and
     * writes each value under the other's key. gameInfo accepts any Object.
     */
    public PlayerAccessCheckError(Long surface, Long durationMs, String message, ErrorType errorType, String accessId, ErrorDetails errorDetails, Object gameInfo, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.PlayerAccessCheckError");
        this.surface = surface;
        this.durationMs = durationMs;
        this.message = message;
        this.errorType = errorType;
        this.accessId = accessId;
        this.errorDetails = errorDetails;
        this.gameInfo = gameInfo;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "surface", surface);
        addObjectToJson(json, "durationMs", durationMs);
        addObjectToJson(json, "message", message);
        // errorType is written from an ErrorType field, as in CurrentProfileGetError, not from a
        // String as in GuestModeSetupEnd.
        addObjectToJson(json, "errorType", errorType);
        addObjectToJson(json, "accessId", accessId);
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "gameInfo", gameInfo);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
