/*
 * Holds the Session it closes and reads that session's id and short name only when it serializes,
 * not when it is built. An id the logger sets after construction therefore still appears.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.event.Event;

import org.json.JSONObject;

/**
 * Closes a session; its JSON names the session it ends.
 */
public class SessionEnded extends Event {
    private final Session session;

    public SessionEnded(Session session) {
        this.session = session;
        addContextType("SessionEnded");
    }

    public Session getSession() {
        return session;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // A null session leaves out both keys instead of failing on getId.
        if (session != null) {
            // getId can still be null here if the logger has not yet set it.
            addObjectToJson(json, "sessionId", session.getId());
            addStringToJson(json, "sessionName", session.getName());
        }
        return json;
    }
}
