/*
 * Closes a session without a result; it adds no fields, so its JSON is exactly the SessionEnded
 * JSON for the given session.
 */
package com.netflix.cl.model.event.session;

import org.json.JSONObject;

/**
 * CL event "SessionCanceled"; its JSON adds each non-null field under the field name.
 */
public class SessionCanceled extends SessionEnded {
    public SessionCanceled(Session session) {
        super(session);
        addContextType("SessionCanceled");
    }

    @Override
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }
}
