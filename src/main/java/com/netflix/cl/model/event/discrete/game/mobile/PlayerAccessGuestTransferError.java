/*
 * Models one error event from a guest transfer attempt as a fixed set of values and turns them
 * into JSON for logging. The constructor tags the event with its context-type name and stores
 * every argument unchanged. toJSONObject later starts from the parent's JSON and appends each
 * stored value under a fixed key. No validation happens at either step, so any argument may be
 * null.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.TransferType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.PlayerAccessGuestTransferError"; its JSON adds each non-null field under the field name.
 */
public class PlayerAccessGuestTransferError extends DiscreteEvent {
    private final TransferType transferType;
    /**
     * Boxed Long rather than long, so a caller can pass null when the attempt count is unknown;
     * the same holds for durationMs and sequenceNumber.
     */
    private final Long attempt;
    private final String message;
    private final Long durationMs;
    private final ErrorType errorType;
    private final String transferId;
    private final ErrorDetails errorDetails;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * attempt, durationMs and sequenceNumber are all Long, and message, transferId and
     * gamePlaySessionId are all String, so swapping two of them compiles and silently logs values
     * under the wrong keys.
     */
    public PlayerAccessGuestTransferError(TransferType transferType, Long attempt, String message, Long durationMs, ErrorType errorType, String transferId, ErrorDetails errorDetails, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.PlayerAccessGuestTransferError");
        this.transferType = transferType;
        this.attempt = attempt;
        this.message = message;
        this.durationMs = durationMs;
        this.errorType = errorType;
        this.transferId = transferId;
        this.errorDetails = errorDetails;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        // Starting from the parent's JSON keeps whatever DiscreteEvent writes, with this event's
        // keys added on top.
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "transferType", transferType);
        addObjectToJson(json, "attempt", attempt);
        addObjectToJson(json, "message", message);
        addObjectToJson(json, "durationMs", durationMs);
        addObjectToJson(json, "errorType", errorType);
        addObjectToJson(json, "transferId", transferId);
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
