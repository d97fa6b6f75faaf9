/*
 * Records a failed sign-in with its error details and authentication type; the constructor names
 * the context type and keeps both values, and toJSONObject appends them to the parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.AuthType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.SignedInFailedWithErrors"; its JSON adds each non-null field under the field name.
 */
public class SignedInFailedWithErrors extends DiscreteEvent {
    private final ErrorDetails errorDetails;
    private final AuthType authType;

    /**
     * Both arguments may be null; the constructor stores them without checks.
     */
    public SignedInFailedWithErrors(ErrorDetails errorDetails, AuthType authType) {
        addContextType("game.mobile.SignedInFailedWithErrors");
        this.errorDetails = errorDetails;
        this.authType = authType;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "authType", authType);
        return json;
    }
}
