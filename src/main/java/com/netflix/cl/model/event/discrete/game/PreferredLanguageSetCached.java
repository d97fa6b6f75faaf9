/*
 * Holds the same five fields as PreferredLanguageSet (profile, language, request id, SDK type and
 * sequence number) but reports them under the context type "game.PreferredLanguageSetCached". The
 * two events differ only in that tag. Construction fixes the values, and toJSONObject layers them
 * over the base event JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.PreferredLanguageSetCached"; its JSON adds each non-null field under the field name.
 */
public class PreferredLanguageSetCached extends DiscreteEvent {
    private final String profileId;
    private final String language;
    private final String requestId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    public PreferredLanguageSetCached(String profileId, String language, String requestId, GameSdkType gameSdkType, Long sequenceNumber) {
        // This string is the only thing that tells this event apart from PreferredLanguageSet in
        // the output, so the two must stay distinct when either class is edited.
        addContextType("game.PreferredLanguageSetCached");
        this.profileId = profileId;
        this.language = language;
        this.requestId = requestId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "profileId", profileId);
        addObjectToJson(json, "language", language);
        addObjectToJson(json, "requestId", requestId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
