/*
 * Pairs an engine name with an SDK version; WebBridgeInit holds one in its gameSdkType field next
 * to its own separate sdkVersion. Each toJSONObject call returns a new JSONObject.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.JsonSerializer;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CL model GameSdkType; its JSON form holds each non-null field under the field name.
 */
public class GameSdkType implements JsonSerializer {
    private final String engine;
    private final String sdkVersion;

    public GameSdkType(String engine, String sdkVersion) {
        this.engine = engine;
        this.sdkVersion = sdkVersion;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        ExtCLUtils.addObjectToJson(json, "engine", engine);
        ExtCLUtils.addObjectToJson(json, "sdkVersion", sdkVersion);
        return json;
    }
}
