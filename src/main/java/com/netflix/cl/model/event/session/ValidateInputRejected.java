/*
 * Closes a session because its input was rejected, appending errorCode after the SessionEnded
 * keys; any Session is accepted, and nothing checks that it is a ValidateInput.
 */
package com.netflix.cl.model.event.session;

import org.json.JSONObject;

/**
 * CL event "ValidateInputRejected"; its JSON adds each non-null field under the field name.
 */
public class ValidateInputRejected extends SessionEnded {
    private final String errorCode;

    public ValidateInputRejected(Session session, String errorCode) {
        super(session);
        addContextType("ValidateInputRejected");
        this.errorCode = errorCode;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "errorCode", errorCode);
        return json;
    }
}
