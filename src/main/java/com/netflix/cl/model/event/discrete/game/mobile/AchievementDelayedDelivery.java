/*
 * Holds one game.mobile.AchievementDelayedDelivery occurrence and renders it as JSON. The
 * constructor tags the event with addContextType, then stores ten arguments in final fields.
 * toJSONObject extends the base DiscreteEvent JSON with each of them. Because the fields are never
 * reassigned, the event is a fixed snapshot of the values passed in.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.AchievementDelayedDelivery"; its JSON adds each non-null field under the field name.
 */
public class AchievementDelayedDelivery extends DiscreteEvent {
    private final String messageId;
    private final Long sentDelayMs;
    private final AchievementActionType actionType;
    /**
     * achievementId and achievementIds are independent fields. The code neither requires one nor
     * cross-checks them, so both, one or neither may be set.
     */
    private final String achievementId;
    private final String eventName;
    /**
     * The array is kept by reference, so later edits by the caller reach the JSON.
     */
    private final String[] achievementIds;
    private final AchievementMetadata metadata;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public AchievementDelayedDelivery(String messageId, Long sentDelayMs, AchievementActionType actionType, String achievementId, String eventName, String[] achievementIds, AchievementMetadata metadata, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.AchievementDelayedDelivery");
        this.messageId = messageId;
        this.sentDelayMs = sentDelayMs;
        this.actionType = actionType;
        this.achievementId = achievementId;
        this.eventName = eventName;
        this.achievementIds = achievementIds;
        this.metadata = metadata;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "messageId", messageId);
        // sentDelayMs is emitted exactly as given, with no unit conversion or range check applied
        // here.
        addObjectToJson(json, "sentDelayMs", sentDelayMs);
        addObjectToJson(json, "actionType", actionType);
        addObjectToJson(json, "achievementId", achievementId);
        addObjectToJson(json, "eventName", eventName);
        addObjectToJson(json, "achievementIds", achievementIds);
        addObjectToJson(json, "metadata", metadata);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
