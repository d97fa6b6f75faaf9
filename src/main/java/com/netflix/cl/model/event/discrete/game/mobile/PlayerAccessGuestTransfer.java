/*
 * Logs the start of a guest transfer with its TransferType, transferId, and the session, SDK and
 * sequence fields. The constructor tags the context type, and toJSONObject writes the five values
 * onto the base JSON. PlayerAccessGuestTransferEnd repeats transferType and transferId under the
 * same keys.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.mobile.TransferType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.PlayerAccessGuestTransfer"; its JSON adds each non-null field under the field name.
 */
public class PlayerAccessGuestTransfer extends DiscreteEvent {
    private final TransferType transferType;
    private final String transferId;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * transferType and gameSdkType are passed through to addObjectToJson as given, so passing null
     * for either drops its key from the output.
     */
    public PlayerAccessGuestTransfer(TransferType transferType, String transferId, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.PlayerAccessGuestTransfer");
        this.transferType = transferType;
        this.transferId = transferId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "transferType", transferType);
        addObjectToJson(json, "transferId", transferId);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
