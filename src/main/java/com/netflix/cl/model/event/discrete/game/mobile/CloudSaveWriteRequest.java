/*
 * Holds one game.mobile.CloudSaveWriteRequest occurrence and renders it as JSON. The constructor
 * registers the context type via addContextType, then keeps thirteen arguments in final fields.
 * toJSONObject writes them after the keys the DiscreteEvent base adds. The layout mirrors
 * CloudSaveReadRequest except that type holds a CloudSaveWriteType, so both events emit the same
 * key names.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.CloudSaveRequestStatus;
import com.netflix.cl.model.game.CloudSaveWriteType;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.CloudSaveWriteRequest"; its JSON adds each non-null field under the field name.
 */
public class CloudSaveWriteRequest extends DiscreteEvent {
    private final String responseRequestId;
    private final String snapshotId;
    /**
     * The two size fields are Double and independent of each other. No conversion or consistency
     * check links them, so values such as 300.0 and 1200.0 are sent unchanged.
     */
    private final Double encodedSize;
    /**
     * statusCode and statusName are plain Strings stored alongside the CloudSaveRequestStatus
     * enum, and none of the three is derived from another.
     */
    private final String statusCode;
    private final String slotId;
    private final Double decodedSize;
    private final String statusName;
    private final CloudSaveRequestStatus requestStatus;
    private final CloudSaveWriteType type;
    private final String requestUuid;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * Seven String parameters share one type, so swapping two of them compiles. Nothing is
     * null-checked either.
     */
    public CloudSaveWriteRequest(String responseRequestId, String snapshotId, Double encodedSize, String statusCode, String slotId, Double decodedSize, String statusName, CloudSaveRequestStatus requestStatus, CloudSaveWriteType type, String requestUuid, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.CloudSaveWriteRequest");
        this.responseRequestId = responseRequestId;
        this.snapshotId = snapshotId;
        this.encodedSize = encodedSize;
        this.statusCode = statusCode;
        this.slotId = slotId;
        this.decodedSize = decodedSize;
        this.statusName = statusName;
        this.requestStatus = requestStatus;
        this.type = type;
        this.requestUuid = requestUuid;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "responseRequestId", responseRequestId);
        addObjectToJson(json, "snapshotId", snapshotId);
        addObjectToJson(json, "encodedSize", encodedSize);
        addObjectToJson(json, "statusCode", statusCode);
        addObjectToJson(json, "slotId", slotId);
        addObjectToJson(json, "decodedSize", decodedSize);
        addObjectToJson(json, "statusName", statusName);
        addObjectToJson(json, "requestStatus", requestStatus);
        // A null at any position, including type, just drops that key from the output.
        addObjectToJson(json, "type", type);
        addObjectToJson(json, "requestUuid", requestUuid);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
