/*
 * Event for the answer to a player identities request. After type and time come a
 * PlayerIdentityServiceStatus, an array of PlayerIdentityResult, the request id, GameSdkType and
 * sequence number. The type array is DiscreteEvent then game.GetPlayerIdentitiesResponse.
 * requestId uses the same key as in the request event, so the two records can be matched on it.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.PlayerIdentityResult;
import com.netflix.cl.model.game.PlayerIdentityServiceStatus;

import org.json.JSONObject;

/**
 * CL event "game.GetPlayerIdentitiesResponse"; its JSON adds each non-null field under the field name.
 */
public class GetPlayerIdentitiesResponse extends DiscreteEvent {
    private final PlayerIdentityServiceStatus serviceStatus;
    /**
     * Kept by reference, like the request's profileIds, so the JSON shows the array's contents at
     * the time toJSONObject runs.
     */
    private final PlayerIdentityResult[] identities;
    private final String requestId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public GetPlayerIdentitiesResponse(PlayerIdentityServiceStatus serviceStatus, PlayerIdentityResult[] identities, String requestId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.GetPlayerIdentitiesResponse");
        this.serviceStatus = serviceStatus;
        this.identities = identities;
        this.requestId = requestId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "serviceStatus", serviceStatus);
        addObjectToJson(json, "identities", identities);
        addObjectToJson(json, "requestId", requestId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
