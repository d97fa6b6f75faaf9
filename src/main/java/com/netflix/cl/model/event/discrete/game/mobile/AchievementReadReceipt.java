/*
 * Holds one game.mobile.AchievementReadReceipt occurrence and renders it as JSON. The constructor
 * tags the event via addContextType and stores ten arguments in final fields. toJSONObject adds
 * each one to the JSON the DiscreteEvent base builds. Fields never change after construction.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.AchievementReadReceipt"; its JSON adds each non-null field under the field name.
 */
public class AchievementReadReceipt extends DiscreteEvent {
    private final String assetId;
    /**
     * lastNotificationId is a Long while notificationId is a String. The two are stored and
     * emitted independently, with no comparison between them.
     */
    private final Long lastNotificationId;
    private final AchievementActionType actionType;
    private final String statusName;
    private final String notificationId;
    /**
     * The array reference is kept unchanged, so edits the caller makes before serialization appear
     * in the output. A null array produces no messageIds key.
     */
    private final String[] messageIds;
    private final AchievementMetadata metadata;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * Positional arguments of matching types sit side by side, such as statusName and
     * notificationId, so swapped arguments are not caught at compile time.
     */
    public AchievementReadReceipt(String assetId, Long lastNotificationId, AchievementActionType actionType, String statusName, String notificationId, String[] messageIds, AchievementMetadata metadata, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.AchievementReadReceipt");
        this.assetId = assetId;
        this.lastNotificationId = lastNotificationId;
        this.actionType = actionType;
        this.statusName = statusName;
        this.notificationId = notificationId;
        this.messageIds = messageIds;
        this.metadata = metadata;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "assetId", assetId);
        addObjectToJson(json, "lastNotificationId", lastNotificationId);
        addObjectToJson(json, "actionType", actionType);
        addObjectToJson(json, "statusName", statusName);
        addObjectToJson(json, "notificationId", notificationId);
        addObjectToJson(json, "messageIds", messageIds);
        addObjectToJson(json, "metadata", metadata);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
