/*
 * Records a restart of web-view initialization with logging id, SDK version, session values and
 * tracking data. The constructor sets the context type and stores the six arguments unchanged, and
 * toJSONObject appends them to the parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.webview.InitializationRestart"; its JSON adds each non-null field under the field name.
 */
public class InitializationRestart extends DiscreteEvent {
    private final Long loggingId;
    private final String sdkVersion;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;
    private final TrackingInfo trackingInfo;

    /**
     * loggingId and sequenceNumber are both Long, and sdkVersion and gamePlaySessionId are both
     * String, so argument order must follow the signature; a swap compiles without complaint.
     */
    public InitializationRestart(Long loggingId, String sdkVersion, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber, TrackingInfo trackingInfo) {
        addContextType("game.webview.InitializationRestart");
        this.loggingId = loggingId;
        this.sdkVersion = sdkVersion;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        // Extending the parent's JSON keeps the fields DiscreteEvent writes.
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "loggingId", loggingId);
        addObjectToJson(json, "sdkVersion", sdkVersion);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
