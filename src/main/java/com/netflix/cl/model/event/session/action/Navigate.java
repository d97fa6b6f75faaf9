/*
 * An Action for moving between views. Unlike the other actions here, which only serialize their
 * fields, it also exposes view, parentView and command through getters. trackingInfo has no getter
 * and is reachable only through toJSONObject.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

/**
 * CL event "Navigate"; its JSON adds each non-null field under the field name.
 */
public class Navigate extends Action {
    private final AppView view;
    private final AppView parentView;
    private final CommandValue command;
    private final TrackingInfo trackingInfo;

    public Navigate(AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        // Under Session.getName this action is named "Navigate", which is the name the Action
        // one-open-per-name rule keys on.
        addContextType("Navigate");
        this.view = view;
        this.parentView = parentView;
        this.command = command;
        this.trackingInfo = trackingInfo;
    }

    public AppView getView() {
        return view;
    }

    public AppView getParentView() {
        return parentView;
    }

    public CommandValue getCommand() {
        return command;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "parentView", parentView);
        addObjectToJson(json, "command", command);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
