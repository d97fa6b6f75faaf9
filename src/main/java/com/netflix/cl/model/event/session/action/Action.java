/*
 * Adds only the "Action" context type to what Session records; it has no fields and keeps the
 * Session JSON.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.event.session.Session;

/**
 * A session for one user action. Actions are exclusive by name: the logger keeps at most one
 * open action of each name.
 */
public class Action extends Session {
    public Action() {
        addContextType("Action");
    }
}
