/*
 * An Action for checking user input. It stores the raw input text, its InputKind, the views and
 * tracking info, and serializes them after the Session keys. A rejection can be logged by passing
 * this action to ValidateInputRejected, which adds an error code.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.InputKind;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONObject;

/**
 * CL event "ValidateInput"; its JSON adds each non-null field under the field name.
 */
public class ValidateInput extends Action {
    /**
     * The raw input string is written to the JSON as given, without trimming or other changes.
     */
    private final String input;
    private final InputKind inputKind;
    private final AppView view;
    private final AppView parentView;
    private final TrackingInfo trackingInfo;

    public ValidateInput(String input, InputKind inputKind, AppView view, AppView parentView, TrackingInfo trackingInfo) {
        addContextType("ValidateInput");
        this.input = input;
        this.inputKind = inputKind;
        this.view = view;
        this.parentView = parentView;
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "input", input);
        addObjectToJson(json, "inputKind", inputKind);
        addObjectToJson(json, "view", view);
        addObjectToJson(json, "parentView", parentView);
        addObjectToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
