/*
 * Records the result of an access check. It holds whether access was granted, access and
 * expiration times, a surface value, a status code and name, the duration, and the same accessId
 * and gameInfo as the start event. The constructor tags the context type and stores eleven values,
 * and toJSONObject writes them onto the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.PlayerAccessCheckEnd"; its JSON adds each non-null field under the field name.
 */
public class PlayerAccessCheckEnd extends DiscreteEvent {
    private final Boolean accessGranted;
    private final Long accessTime;
    private final Long expirationTime;
    /**
     * surface is a Long here and also in PlayerAccessCheckError, under the same key.
     */
    private final Long surface;
    private final String statusCode;
    private final String statusName;
    private final Long durationMs;
    private final String accessId;
    private final Object gameInfo;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * accessTime, expirationTime and surface are three adjacent Longs, and statusCode and
     * statusName two adjacent Strings. Passing expirationTime before accessTime therefore compiles
     * and swaps the two keys.
     */
    public PlayerAccessCheckEnd(Boolean accessGranted, Long accessTime, Long expirationTime, Long surface, String statusCode, String statusName, Long durationMs, String accessId, Object gameInfo, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.PlayerAccessCheckEnd");
        this.accessGranted = accessGranted;
        this.accessTime = accessTime;
        this.expirationTime = expirationTime;
        this.surface = surface;
        this.statusCode = statusCode;
        this.statusName = statusName;
        this.durationMs = durationMs;
        this.accessId = accessId;
        this.gameInfo = gameInfo;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "accessGranted", accessGranted);
        addObjectToJson(json, "accessTime", accessTime);
        addObjectToJson(json, "expirationTime", expirationTime);
        addObjectToJson(json, "surface", surface);
        addObjectToJson(json, "statusCode", statusCode);
        addObjectToJson(json, "statusName", statusName);
        addObjectToJson(json, "durationMs", durationMs);
        addObjectToJson(json, "accessId", accessId);
        addObjectToJson(json, "gameInfo", gameInfo);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
