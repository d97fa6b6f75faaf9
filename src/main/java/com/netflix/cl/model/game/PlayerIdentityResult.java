/*
 * Combines a PlayerIdentity with its PlayerStatus lookup outcome. toJSONObject hands both to
 * ExtCLUtils.addObjectToJson, so that helper decides how the nested identity and the enum are
 * rendered.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CL model PlayerIdentityResult; its JSON form holds each non-null field under the field name.
 */
public class PlayerIdentityResult implements JsonSerializer {
    private final PlayerIdentity identity;
    private final PlayerStatus status;

    /**
     * Either argument may be null; the constructor checks neither.
     */
    public PlayerIdentityResult(PlayerIdentity identity, PlayerStatus status) {
        this.identity = identity;
        this.status = status;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "identity", identity);
        ExtCLUtils.addObjectToJson(json, "status", status);
        return json;
    }
}
