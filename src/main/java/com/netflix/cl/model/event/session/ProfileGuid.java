/*
 * A Session carrying a single profile GUID string, written after the Session keys id and parentId.
 */
package com.netflix.cl.model.event.session;

import org.json.JSONObject;

/**
 * CL event "ProfileGuid"; its JSON adds each non-null field under the field name.
 */
public class ProfileGuid extends Session {
    private final String profileGuid;

    public ProfileGuid(String profileGuid) {
        addContextType("ProfileGuid");
        // Stored as given; no format check is made on the GUID.
        this.profileGuid = profileGuid;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "profileGuid", profileGuid);
        return json;
    }
}
