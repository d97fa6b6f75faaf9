/*
 * Carries one EngagementType as a context event. The JSON starts from Event's type and time, so
 * type reads Context then game.EngagementState, and the value is added under engagementType.
 */
package com.netflix.cl.model.context.game;

import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.model.game.mobile.EngagementType;

import org.json.JSONObject;

/**
 * CL event "game.EngagementState"; its JSON adds each non-null field under the field name.
 */
public class EngagementState extends CLContext {
    private final EngagementType engagementType;

    public EngagementState(EngagementType engagementType) {
        addContextType("game.EngagementState");
        this.engagementType = engagementType;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "engagementType", engagementType);
        return json;
    }
}
