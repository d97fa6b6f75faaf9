/*
 * Reports a web-view error that the event type names as unrecoverable, with message, reason, error
 * type, details, screen, structured error details, logging id, SDK version, session values and
 * tracking data. Construction records the context type and fixes all twelve values, and
 * toJSONObject appends them to the parent's JSON. The field set and keys are identical to
 * ErrorOccurred, so the two differ only in the context-type string.
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.webview.ErrorReason;

import org.json.JSONObject;

/**
 * CL event "game.webview.UnrecoverableError"; its JSON adds each non-null field under the field name.
 */
public class UnrecoverableError extends DiscreteEvent {
    private final String message;
    private final ErrorReason reason;
    /**
     * The ErrorType enum, whereas some mobile events log errorType as a plain String under the
     * same key.
     */
    private final ErrorType errorType;
    private final Object details;
    private final Object screen;
    private final ErrorDetails errorDetails;
    private final Long loggingId;
    private final String sdkVersion;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;
    private final TrackingInfo trackingInfo;

    /**
     * No argument is checked, so a null reason or errorType simply flows through to toJSONObject.
     */
    public UnrecoverableError(String message, ErrorReason reason, ErrorType errorType, Object details, Object screen, ErrorDetails errorDetails, Long loggingId, String sdkVersion, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber, TrackingInfo trackingInfo) {
        addContextType("game.webview.UnrecoverableError");
        this.message = message;
        this.reason = reason;
        this.errorType = errorType;
        this.details = details;
        this.screen = screen;
        this.errorDetails = errorDetails;
        this.loggingId = loggingId;
        this.sdkVersion = sdkVersion;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        // Keys match ErrorOccurred's exactly; adding a key here without adding it there makes the
        // two shapes diverge.
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "message", message);
        addObjectToJson(json, "reason", reason);
        addObjectToJson(json, "errorType", errorType);
        addObjectToJson(json, "details", details);
        addObjectToJson(json, "screen", screen);
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "loggingId", loggingId);
        addObjectToJson(json, "sdkVersion", sdkVersion);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
