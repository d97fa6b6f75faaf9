/*
 * Holds the details of one error, fixed at construction, and builds its JSON by passing each of
 * its five fields to ExtCLUtils.addObjectToJson under its own name. PushCredentialsRequested and
 * game.ErrorOccurred nest it under errorDetails.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CL model ErrorDetails; its JSON form holds each non-null field under the field name.
 */
public class ErrorDetails implements JsonSerializer {
    private final String errorString;
    private final String errorCode;
    private final Boolean isFatal;
    private final String debugInfo;
    /**
     * The array reference is kept as given, so later changes to the caller's array show in the
     * next toJSONObject.
     */
    private final String[] messages;

    public ErrorDetails(String errorString, String errorCode, Boolean isFatal, String debugInfo, String[] messages) {
        this.errorString = errorString;
        this.errorCode = errorCode;
        this.isFatal = isFatal;
        this.debugInfo = debugInfo;
        this.messages = messages;
    }

    public String getErrorString() {
        return errorString;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "errorString", errorString);
        ExtCLUtils.addObjectToJson(json, "errorCode", errorCode);
        ExtCLUtils.addObjectToJson(json, "isFatal", isFatal);
        ExtCLUtils.addObjectToJson(json, "debugInfo", debugInfo);
        ExtCLUtils.addObjectToJson(json, "messages", messages);
        return json;
    }
}
