/*
 * Describes a mobile game error by name, code, fatal flag and debug text, written through
 * ExtCLUtils into a fresh JSONObject on each call. Inside this package the simple name Error
 * refers to this class, not java.lang.Error, so code here that needs the latter must qualify it.
 */
package com.netflix.cl.model.game.mobile;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CL model Error; its JSON form holds each non-null field under the field name.
 */
public class Error implements JsonSerializer {
    private final String name;
    private final String code;
    /**
     * Boxed Boolean, so besides true and false it can be null.
     */
    private final Boolean isFatal;
    private final String debugInfo;

    public Error(String name, String code, Boolean isFatal, String debugInfo) {
        this.name = name;
        this.code = code;
        this.isFatal = isFatal;
        this.debugInfo = debugInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "name", name);
        ExtCLUtils.addObjectToJson(json, "code", code);
        ExtCLUtils.addObjectToJson(json, "isFatal", isFatal);
        ExtCLUtils.addObjectToJson(json, "debugInfo", debugInfo);
        return json;
    }
}
