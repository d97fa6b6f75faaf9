/*
 * Event for a game error, logged as a discrete event. After type and time come the message,
 * ErrorType, scope, nested ErrorDetails, play-session id, GameSdkType and sequence number, in that
 * order. The type array is DiscreteEvent then game.ErrorOccurred.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONObject;

/**
 * CL event "game.ErrorOccurred"; its JSON adds each non-null field under the field name.
 */
public class ErrorOccurred extends DiscreteEvent {
    private final String message;
    private final ErrorType errorType;
    private final String scope;
    private final ErrorDetails errorDetails;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    /**
     * sequenceNumber and gameSdkType recur on the other game events under the same keys.
     */
    private final Long sequenceNumber;

    /**
     * message, scope and gamePlaySessionId are all Strings, in positions one, three and five, so a
     * misplaced argument compiles and lands under the wrong key.
     */
    public ErrorOccurred(String message, ErrorType errorType, String scope, ErrorDetails errorDetails, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.ErrorOccurred");
        this.message = message;
        this.errorType = errorType;
        this.scope = scope;
        this.errorDetails = errorDetails;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "message", message);
        addObjectToJson(json, "errorType", errorType);
        addObjectToJson(json, "scope", scope);
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
