/*
 * Describes a social relationship record: owner id, FriendshipStatus, handle, PresenceStatus and
 * ucid. toJSONObject builds a fresh JSONObject on each call and fills the five keys through
 * ExtCLUtils, since this model is not an Event with inherited helpers.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CL model SocialDbRecord; its JSON form holds each non-null field under the field name.
 */
public class SocialDbRecord implements JsonSerializer {
    private final String ownerId;
    private final FriendshipStatus friendshipStatus;
    private final String handle;
    private final PresenceStatus presence;
    /**
     * ucid is kept as given; nothing here relates it to ownerId or handle.
     */
    private final String ucid;

    public SocialDbRecord(String ownerId, FriendshipStatus friendshipStatus, String handle, PresenceStatus presence, String ucid) {
        this.ownerId = ownerId;
        this.friendshipStatus = friendshipStatus;
        this.handle = handle;
        this.presence = presence;
        this.ucid = ucid;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "ownerId", ownerId);
        ExtCLUtils.addObjectToJson(json, "friendshipStatus", friendshipStatus);
        ExtCLUtils.addObjectToJson(json, "handle", handle);
        ExtCLUtils.addObjectToJson(json, "presence", presence);
        ExtCLUtils.addObjectToJson(json, "ucid", ucid);
        return json;
    }
}
