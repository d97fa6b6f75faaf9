/*
 * Holds one game.mobile.AchievementEventStart occurrence and renders it as JSON. The constructor
 * registers the context type and stores seven arguments as final fields. toJSONObject appends them
 * to the JSON from the DiscreteEvent base.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.AchievementEventStart"; its JSON adds each non-null field under the field name.
 */
public class AchievementEventStart extends DiscreteEvent {
    private final String eventName;
    /**
     * The array is held by reference, so it is serialized as it stands when toJSONObject runs. An
     * empty array still yields a key, while null yields none.
     */
    private final String[] achievementIds;
    private final AchievementActionType actionType;
    private final AchievementMetadata metadata;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public AchievementEventStart(String eventName, String[] achievementIds, AchievementActionType actionType, AchievementMetadata metadata, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.AchievementEventStart");
        this.eventName = eventName;
        this.achievementIds = achievementIds;
        this.actionType = actionType;
        this.metadata = metadata;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        // super.toJSONObject supplies the shared event keys, and this event's own keys follow.
        // They are named by the literals, so editing a literal renames that key in the output.
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "eventName", eventName);
        addObjectToJson(json, "achievementIds", achievementIds);
        addObjectToJson(json, "actionType", actionType);
        addObjectToJson(json, "metadata", metadata);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
