/*
 * Event for a deep link's url, deferred flag and version, added as a context. Its JSON starts from
 * Event's type and time and then adds the three fields, so type reads Context then DeepLinkInput.
 */
package com.netflix.cl.model.context;

import org.json.JSONObject;

/**
 * CL event "DeepLinkInput"; its JSON adds each non-null field under the field name.
 */
public class DeepLinkInput extends CLContext {
    private final Boolean isDeferred;
    private final String url;
    private final Double version;

    public DeepLinkInput(Boolean isDeferred, String url, Double version) {
        addContextType("DeepLinkInput");
        this.isDeferred = isDeferred;
        this.url = url;
        this.version = version;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "isDeferred", isDeferred);
        addObjectToJson(json, "url", url);
        addObjectToJson(json, "version", version);
        return json;
    }
}
