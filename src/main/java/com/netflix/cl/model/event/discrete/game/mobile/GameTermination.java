/*
 * Reports how a game session ended as a log event. It holds a timestamp, a TerminationType, a
 * message, a signal and error details alongside the session, SDK and sequence fields. The
 * constructor sets the context type and stores the values, and toJSONObject appends them to the
 * base JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.TerminationType;

import org.json.JSONObject;

/**
 * CL event "game.mobile.GameTermination"; its JSON adds each non-null field under the field name.
 */
public class GameTermination extends DiscreteEvent {
    private final Long timestamp;
    private final TerminationType terminationType;
    private final String message;
    private final String signal;
    private final ErrorDetails errorDetails;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * timestamp comes from the caller rather than from a clock read here, so the logged value is
     * whatever the caller captured, possibly earlier than construction.
     */
    public GameTermination(Long timestamp, TerminationType terminationType, String message, String signal, ErrorDetails errorDetails, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.GameTermination");
        this.timestamp = timestamp;
        this.terminationType = terminationType;
        this.message = message;
        this.signal = signal;
        this.errorDetails = errorDetails;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // This key list must stay in step with the fields: a field added to the constructor but
        // not here never appears in output.
        addObjectToJson(json, "timestamp", timestamp);
        addObjectToJson(json, "terminationType", terminationType);
        addObjectToJson(json, "message", message);
        addObjectToJson(json, "signal", signal);
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
