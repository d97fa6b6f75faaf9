/*
 * Records a web-bridge start-up as a discrete event carrying capabilities, ids, SDK details and a
 * sequence number. The constructor only stores its arguments. toJSONObject starts from the
 * DiscreteEvent JSON and appends these keys after it.
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.webview.WebBridgeInit"; its JSON adds each non-null field under the field name.
 */
public class WebBridgeInit extends DiscreteEvent {
    /**
     * The array is kept by reference, not copied, so changes the caller makes to it before
     * serialization appear in the JSON.
     */
    private final String[] capabilities;
    private final Long loggingId;
    private final String sdkVersion;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    /**
     * Boxed Long, so null is a possible value; nothing here assigns or checks the numbering.
     */
    private final Long sequenceNumber;

    public WebBridgeInit(String[] capabilities, Long loggingId, String sdkVersion, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        // The implicit super() call runs before this line, so superclass constructors make their
        // own addContextType calls first.
        addContextType("game.webview.WebBridgeInit");
        this.capabilities = capabilities;
        this.loggingId = loggingId;
        this.sdkVersion = sdkVersion;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "capabilities", capabilities);
        addObjectToJson(json, "loggingId", loggingId);
        // Independent of the sdkVersion inside gameSdkType; nothing keeps the two equal.
        addObjectToJson(json, "sdkVersion", sdkVersion);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
