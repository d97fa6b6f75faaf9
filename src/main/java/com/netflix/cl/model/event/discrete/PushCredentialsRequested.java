/*
 * Event for the result of a push credentials request. A PushCredentialsRequestedStatus goes under
 * status and an ErrorDetails under errorDetails, both after type and time. The type array is
 * DiscreteEvent then PushCredentialsRequested.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.PushCredentialsRequestedStatus;

import org.json.JSONObject;

/**
 * CL event "PushCredentialsRequested"; its JSON adds each non-null field under the field name.
 */
public class PushCredentialsRequested extends DiscreteEvent {
    /**
     * The same ErrorDetails model that game.ErrorOccurred nests.
     */
    private final ErrorDetails errorDetails;
    private final PushCredentialsRequestedStatus status;

    public PushCredentialsRequested(ErrorDetails errorDetails, PushCredentialsRequestedStatus status) {
        addContextType("PushCredentialsRequested");
        this.errorDetails = errorDetails;
        this.status = status;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "status", status);
        return json;
    }
}
