/*
 * Holds one game.mobile.AchievementShowNotification occurrence and renders it as JSON. The
 * constructor registers the context type through the inherited addContextType and stores eight
 * arguments in final fields. toJSONObject appends them to the base DiscreteEvent JSON in
 * declaration order.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.NotificationSource;

import org.json.JSONObject;

/**
 * CL event "game.mobile.AchievementShowNotification"; its JSON adds each non-null field under the field name.
 */
public class AchievementShowNotification extends DiscreteEvent {
    private final AchievementActionType actionType;
    private final String achievementId;
    /**
     * Both a single achievementId and the achievementIds array are kept, and nothing requires
     * either one. The array is held by reference rather than copied.
     */
    private final String[] achievementIds;
    private final AchievementMetadata metadata;
    /**
     * source is a NotificationSource value and, like every field here, may be null. In that case
     * no source key is written.
     */
    private final NotificationSource source;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public AchievementShowNotification(AchievementActionType actionType, String achievementId, String[] achievementIds, AchievementMetadata metadata, NotificationSource source, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.AchievementShowNotification");
        this.actionType = actionType;
        this.achievementId = achievementId;
        this.achievementIds = achievementIds;
        this.metadata = metadata;
        this.source = source;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        // Calling super first keeps the keys shared by all DiscreteEvent subclasses.
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "actionType", actionType);
        addObjectToJson(json, "achievementId", achievementId);
        addObjectToJson(json, "achievementIds", achievementIds);
        addObjectToJson(json, "metadata", metadata);
        addObjectToJson(json, "source", source);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
