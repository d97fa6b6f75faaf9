/*
 * Reports the end of a preferred-language set as the "game.PreferredLanguageSetEnd" event. It
 * combines the fields of PreferredLanguageSet with the error and retry fields used by
 * PreferredLanguageResetEnd. Eleven values are captured once in the constructor, and toJSONObject
 * writes them into the base event's JSON, each under a key equal to its field name.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.PreferredLanguageSetEnd"; its JSON adds each non-null field under the field name.
 */
public class PreferredLanguageSetEnd extends DiscreteEvent {
    /**
     * profileId leads here, while in PreferredLanguageResetEnd errorDetails comes first, so
     * argument order cannot be reused between the two constructors.
     */
    private final String profileId;
    private final ErrorDetails errorDetails;
    private final Boolean isAuthenticated;
    private final Long attempt;
    private final String errorCode;
    private final String errorString;
    private final Long endTime;
    private final String language;
    private final String requestId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public PreferredLanguageSetEnd(String profileId, ErrorDetails errorDetails, Boolean isAuthenticated, Long attempt, String errorCode, String errorString, Long endTime, String language, String requestId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.PreferredLanguageSetEnd");
        this.profileId = profileId;
        this.errorDetails = errorDetails;
        this.isAuthenticated = isAuthenticated;
        this.attempt = attempt;
        this.errorCode = errorCode;
        this.errorString = errorString;
        this.endTime = endTime;
        this.language = language;
        this.requestId = requestId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        // A new field needs three things to reach the output: a final field, an assignment in the
        // constructor and a matching addObjectToJson line here. The keys added here sit next to
        // whatever DiscreteEvent already put in.
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "profileId", profileId);
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "isAuthenticated", isAuthenticated);
        addObjectToJson(json, "attempt", attempt);
        addObjectToJson(json, "errorCode", errorCode);
        addObjectToJson(json, "errorString", errorString);
        addObjectToJson(json, "endTime", endTime);
        addObjectToJson(json, "language", language);
        addObjectToJson(json, "requestId", requestId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
