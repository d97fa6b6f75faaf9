/*
 * Logs a request for an access token by profile and preferred language. The constructor tags the
 * context type and keeps four values, and toJSONObject appends them to the base JSON. The matching
 * end event in this package repeats profileId and preferredLanguage under the same keys.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.LegacyNetflixAccessTokenGet"; its JSON adds each non-null field under the field name.
 */
public class LegacyNetflixAccessTokenGet extends DiscreteEvent {
    private final String profileId;
    private final String preferredLanguage;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * Neither String is checked, so an empty or null preferredLanguage is stored exactly as given.
     */
    public LegacyNetflixAccessTokenGet(String profileId, String preferredLanguage, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.LegacyNetflixAccessTokenGet");
        this.profileId = profileId;
        this.preferredLanguage = preferredLanguage;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "profileId", profileId);
        addObjectToJson(json, "preferredLanguage", preferredLanguage);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
