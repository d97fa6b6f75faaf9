/*
 * Wraps a single playerId string as a JSON object; PlayerIdentityResult nests it under its
 * identity key. Each toJSONObject call builds a new object.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CL model PlayerIdentity; its JSON form holds each non-null field under the field name.
 */
public class PlayerIdentity implements JsonSerializer {
    private final String playerId;

    public PlayerIdentity(String playerId) {
        this.playerId = playerId;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "playerId", playerId);
        return json;
    }
}
