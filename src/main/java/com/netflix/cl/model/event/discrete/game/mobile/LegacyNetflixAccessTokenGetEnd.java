/*
 * Records the outcome of the token request. It holds error details, an authenticated flag, attempt
 * number, error code and text, end time, and the same profile and language values as the start
 * event. The constructor tags the context type and stores ten values, and toJSONObject copies them
 * onto the base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.LegacyNetflixAccessTokenGetEnd"; its JSON adds each non-null field under the field name.
 */
public class LegacyNetflixAccessTokenGetEnd extends DiscreteEvent {
    private final ErrorDetails errorDetails;
    private final Boolean isAuthenticated;
    private final Long attempt;
    private final String errorCode;
    private final String errorString;
    private final Long endTime;
    private final String profileId;
    private final String preferredLanguage;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * endTime is passed in by the caller, not taken from a clock here. attempt, endTime and
     * sequenceNumber are all Long, so a swap among them still compiles.
     */
    public LegacyNetflixAccessTokenGetEnd(ErrorDetails errorDetails, Boolean isAuthenticated, Long attempt, String errorCode, String errorString, Long endTime, String profileId, String preferredLanguage, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.LegacyNetflixAccessTokenGetEnd");
        this.errorDetails = errorDetails;
        this.isAuthenticated = isAuthenticated;
        this.attempt = attempt;
        this.errorCode = errorCode;
        this.errorString = errorString;
        this.endTime = endTime;
        this.profileId = profileId;
        this.preferredLanguage = preferredLanguage;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // The error fields and the profile fields are written into one flat object; this class
        // adds no nesting of its own.
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "isAuthenticated", isAuthenticated);
        addObjectToJson(json, "attempt", attempt);
        addObjectToJson(json, "errorCode", errorCode);
        addObjectToJson(json, "errorString", errorString);
        addObjectToJson(json, "endTime", endTime);
        addObjectToJson(json, "profileId", profileId);
        addObjectToJson(json, "preferredLanguage", preferredLanguage);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
