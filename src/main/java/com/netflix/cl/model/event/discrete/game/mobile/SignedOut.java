/*
 * Logs a sign-out with a single free-text reason, stored at construction and appended to the
 * parent's JSON under the key "reason".
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;

import org.json.JSONObject;

/**
 * CL event "game.mobile.SignedOut"; its JSON adds each non-null field under the field name.
 */
public class SignedOut extends DiscreteEvent {
    private final String reason;

    /**
     * Any String, including null or empty, is accepted as the reason.
     */
    public SignedOut(String reason) {
        addContextType("game.mobile.SignedOut");
        this.reason = reason;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "reason", reason);
        return json;
    }
}
