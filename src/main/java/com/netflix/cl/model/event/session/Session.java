/*
 * Base for events with a start and an end. It adds the mutable id and parentId that the logger
 * fills in, and derives a short name from the context types. SessionEnded reads getId and getName
 * to name the session it closes.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.event.Event;

import org.json.JSONObject;

/**
 * An event with a start and an end. The logger gives it an id when it starts and records the
 * session that was innermost open at that moment as its parent.
 */
public class Session extends Event {
    /**
     * Null until setId is called, and the setters are the only writers here, so a session
     * serialized before that point has a null id.
     */
    private Long id;
    private Long parentId;

    public Session() {
        addContextType("Session");
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    /**
     * The last part of the most specific context type, e.g. "Navigate".
     */
    public String getName() {
        // get(size() - 1) throws IndexOutOfBoundsException on an empty list; the addContextType
        // call in the Session constructor is what is expected to keep the list non-empty.
        String type = getContextTypes().get(getContextTypes().size() - 1);
        // Example: in "command.Command" the last '.' is at index 7, so substring(8) gives
        // "Command"; with no dot, lastIndexOf returns -1 and substring(0) keeps the whole string.
        return type.substring(type.lastIndexOf('.') + 1);
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "id", id);
        addObjectToJson(json, "parentId", parentId);
        return json;
    }
}
