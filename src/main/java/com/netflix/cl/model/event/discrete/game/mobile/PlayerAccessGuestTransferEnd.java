/*
 * Records how a guest transfer finished. It holds the identity ids before and after, the
 * TransferType, error details, offline flag, attempt count, error code and type, duration, and the
 * transfer, session, SDK and sequence fields. The constructor tags the context type and stores
 * thirteen values without checks, and toJSONObject writes them onto the base JSON. From
 * errorDetails through durationMs the keys match GuestModeSetupEnd and NetflixUiEnd.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.TransferType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.PlayerAccessGuestTransferEnd"; its JSON adds each non-null field under the field name.
 */
public class PlayerAccessGuestTransferEnd extends DiscreteEvent {
    private final String startIdentityId;
    private final String endIdentityId;
    private final TransferType transferType;
    private final ErrorDetails errorDetails;
    private final Boolean isOffline;
    private final Long attempt;
    private final String errorCode;
    private final String errorType;
    private final Long durationMs;
    private final String transferId;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * startIdentityId and endIdentityId are the first two parameters and both Strings, so passing
     * them in reverse compiles and reports the transfer backwards. For example, ("a", "b", ...)
     * logs start "a" and end "b".
     */
    public PlayerAccessGuestTransferEnd(String startIdentityId, String endIdentityId, TransferType transferType, ErrorDetails errorDetails, Boolean isOffline, Long attempt, String errorCode, String errorType, Long durationMs, String transferId, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.PlayerAccessGuestTransferEnd");
        this.startIdentityId = startIdentityId;
        this.endIdentityId = endIdentityId;
        this.transferType = transferType;
        this.errorDetails = errorDetails;
        this.isOffline = isOffline;
        this.attempt = attempt;
        this.errorCode = errorCode;
        this.errorType = errorType;
        this.durationMs = durationMs;
        this.transferId = transferId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // Each key is a literal, so renaming a field leaves output unchanged, while editing a key
        // string changes what every instance emits.
        addObjectToJson(json, "startIdentityId", startIdentityId);
        addObjectToJson(json, "endIdentityId", endIdentityId);
        addObjectToJson(json, "transferType", transferType);
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "isOffline", isOffline);
        addObjectToJson(json, "attempt", attempt);
        addObjectToJson(json, "errorCode", errorCode);
        addObjectToJson(json, "errorType", errorType);
        addObjectToJson(json, "durationMs", durationMs);
        addObjectToJson(json, "transferId", transferId);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
