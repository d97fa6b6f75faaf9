/*
 * Holds one profile's settings, fixed at construction, and builds its JSON by passing each of the
 * eight fields to ExtCLUtils.addObjectToJson under its own name, in constructor order. The class
 * has no getters and reads its fields nowhere else.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CL model ProfileSettings; its JSON form holds each non-null field under the field name.
 */
public class ProfileSettings implements JsonSerializer {
    private final String profileName;
    private final String avatarKey;
    private final String publicHandle;
    private final String language;
    private final Boolean isKids;
    private final String maturityLevel;
    private final Boolean autoplay;
    private final String profileType;

    /**
     * The first four parameters are all Strings, so swapping two of them at a call site compiles
     * and puts values under the wrong keys.
     */
    public ProfileSettings(String profileName, String avatarKey, String publicHandle, String language, Boolean isKids, String maturityLevel, Boolean autoplay, String profileType) {
        this.profileName = profileName;
        this.avatarKey = avatarKey;
        this.publicHandle = publicHandle;
        this.language = language;
        this.isKids = isKids;
        this.maturityLevel = maturityLevel;
        this.autoplay = autoplay;
        this.profileType = profileType;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "profileName", profileName);
        ExtCLUtils.addObjectToJson(json, "avatarKey", avatarKey);
        ExtCLUtils.addObjectToJson(json, "publicHandle", publicHandle);
        ExtCLUtils.addObjectToJson(json, "language", language);
        ExtCLUtils.addObjectToJson(json, "isKids", isKids);
        ExtCLUtils.addObjectToJson(json, "maturityLevel", maturityLevel);
        ExtCLUtils.addObjectToJson(json, "autoplay", autoplay);
        ExtCLUtils.addObjectToJson(json, "profileType", profileType);
        return json;
    }
}
