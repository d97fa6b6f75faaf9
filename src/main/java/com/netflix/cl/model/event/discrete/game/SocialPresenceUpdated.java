/*
 * Reports a presence change for one player as the "game.SocialPresenceUpdated" event. It holds a
 * PresenceStatus, the player id, play session id, SDK type and sequence number. It follows the
 * same layout as the block and friendship status events, and toJSONObject adds the stored values
 * to the base event JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.PresenceStatus;

import org.json.JSONObject;

/**
 * CL event "game.SocialPresenceUpdated"; its JSON adds each non-null field under the field name.
 */
public class SocialPresenceUpdated extends DiscreteEvent {
    /**
     * The key "presence" holds a PresenceStatus here, while SocialGetPresenceEnd uses the same key
     * for a raw JSONObject, so readers need the context type to interpret it.
     */
    private final PresenceStatus presence;
    private final String playerId;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public SocialPresenceUpdated(PresenceStatus presence, String playerId, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.SocialPresenceUpdated");
        this.presence = presence;
        this.playerId = playerId;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "presence", presence);
        addObjectToJson(json, "playerId", playerId);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
