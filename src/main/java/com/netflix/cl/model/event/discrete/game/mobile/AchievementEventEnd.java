/*
 * Holds one game.mobile.AchievementEventEnd occurrence and renders it as JSON. The constructor
 * tags the context type through addContextType, then stores eleven arguments in final fields.
 * toJSONObject builds on the base DiscreteEvent JSON and appends every field. Nothing is computed
 * or validated, so the object is a fixed record of its inputs.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.AchievementEventEnd"; its JSON adds each non-null field under the field name.
 */
public class AchievementEventEnd extends DiscreteEvent {
    private final String eventId;
    /**
     * timeToExecutionMs is taken from the caller; this class does not measure it, for example from
     * a matching AchievementEventStart.
     */
    private final Long timeToExecutionMs;
    private final AchievementActionType actionType;
    private final String statusName;
    private final String eventName;
    /**
     * success is a Boolean, not a boolean, so an unknown outcome can be left null. It is then
     * omitted rather than reported as false.
     */
    private final Boolean success;
    private final String[] achievementIds;
    private final AchievementMetadata metadata;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * statusName and eventName are adjacent String parameters, so passing them in the wrong order
     * compiles.
     */
    public AchievementEventEnd(String eventId, Long timeToExecutionMs, AchievementActionType actionType, String statusName, String eventName, Boolean success, String[] achievementIds, AchievementMetadata metadata, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.AchievementEventEnd");
        this.eventId = eventId;
        this.timeToExecutionMs = timeToExecutionMs;
        this.actionType = actionType;
        this.statusName = statusName;
        this.eventName = eventName;
        this.success = success;
        this.achievementIds = achievementIds;
        this.metadata = metadata;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "eventId", eventId);
        addObjectToJson(json, "timeToExecutionMs", timeToExecutionMs);
        addObjectToJson(json, "actionType", actionType);
        addObjectToJson(json, "statusName", statusName);
        addObjectToJson(json, "eventName", eventName);
        addObjectToJson(json, "success", success);
        addObjectToJson(json, "achievementIds", achievementIds);
        addObjectToJson(json, "metadata", metadata);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
