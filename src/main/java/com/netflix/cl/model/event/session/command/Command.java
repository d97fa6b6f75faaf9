/*
 * An Action whose only addition is the "command.Command" context type, which Session.getName
 * shortens to "Command"; its toJSONObject override just returns the Action JSON.
 */
package com.netflix.cl.model.event.session.command;

import com.netflix.cl.model.event.session.action.Action;

import org.json.JSONObject;

/**
 * CL event "command.Command"; its JSON adds each non-null field under the field name.
 */
public class Command extends Action {
    public Command() {
        addContextType("command.Command");
    }

    @Override
    public JSONObject toJSONObject() {
        return super.toJSONObject();
    }
}
