/*
 * Wraps one shared-context string as a context event. The type array is Context then
 * DeepLinkSharedContext, and the string goes under sharedContextData after type and time.
 */
package com.netflix.cl.model.context;

import org.json.JSONObject;

/**
 * CL event "DeepLinkSharedContext"; its JSON adds each non-null field under the field name.
 */
public class DeepLinkSharedContext extends CLContext {
    private final String sharedContextData;

    public DeepLinkSharedContext(String sharedContextData) {
        addContextType("DeepLinkSharedContext");
        this.sharedContextData = sharedContextData;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "sharedContextData", sharedContextData);
        return json;
    }
}
