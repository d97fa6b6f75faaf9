/*
 * Follows the layout of SocialBlockStatusUpdated for friendship. The
 * "game.SocialFriendshipStatusUpdated" event holds a FriendshipStatusAsync for one player, plus
 * the play session id, SDK type and sequence number. The constructor stores them, and toJSONObject
 * adds them to the base event JSON under the same key names the block event uses.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.FriendshipStatusAsync;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.SocialFriendshipStatusUpdated"; its JSON adds each non-null field under the field name.
 */
public class SocialFriendshipStatusUpdated extends DiscreteEvent {
    /**
     * This event and the block event emit identical field keys, including "status", so the context
     * type is what distinguishes them.
     */
    private final FriendshipStatusAsync status;
    private final String playerId;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public SocialFriendshipStatusUpdated(FriendshipStatusAsync status, String playerId, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.SocialFriendshipStatusUpdated");
        this.status = status;
        this.playerId = playerId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "status", status);
        addObjectToJson(json, "playerId", playerId);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
