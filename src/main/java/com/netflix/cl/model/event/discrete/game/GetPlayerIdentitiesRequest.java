/*
 * Event for a player identities request. The profile ids array, request id, GameSdkType and
 * sequence number follow type and time, and the type array is DiscreteEvent then
 * game.GetPlayerIdentitiesRequest. requestId is also a field of game.GetPlayerIdentitiesResponse.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.GetPlayerIdentitiesRequest"; its JSON adds each non-null field under the field name.
 */
public class GetPlayerIdentitiesRequest extends DiscreteEvent {
    /**
     * The array is kept by reference, so later writes into it change what the next toJSONObject
     * sees.
     */
    private final String[] profileIds;
    private final String requestId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public GetPlayerIdentitiesRequest(String[] profileIds, String requestId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.GetPlayerIdentitiesRequest");
        this.profileIds = profileIds;
        this.requestId = requestId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "profileIds", profileIds);
        addObjectToJson(json, "requestId", requestId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
