/*
 * Reports the outcome of submitting a stat item to a stats service, with correlation id, submit
 * count, status code, tag and error information. Construction fixes all twelve values after
 * tagging the context type, and toJSONObject later layers them onto the parent's JSON.
 * StatEventStarted carries the same statItem, service and tag fields under the same keys.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;

import org.json.JSONObject;

/**
 * CL event "game.mobile.StatEventCompleted"; its JSON adds each non-null field under the field name.
 */
public class StatEventCompleted extends DiscreteEvent {
    private final StatItem statItem;
    private final StatsService service;
    private final String correlationId;
    private final String message;
    /**
     * Boxed Long, so the count may be absent; no range is enforced, so zero or negative values are
     * written as given.
     */
    private final Long submitCount;
    /**
     * Kept as a String, not a number, so whatever text the caller has is logged unparsed.
     */
    private final String statusCode;
    private final String tag;
    private final String errorString;
    private final ErrorDetails errorDetails;
    private final String gamePlaySessionId;
    private final GameSdkType gameSdkType;
    private final Long sequenceNumber;

    /**
     * Twelve positional parameters, six of them Strings; correlationId, message, statusCode, tag
     * and errorString must be passed in exactly this order.
     */
    public StatEventCompleted(StatItem statItem, StatsService service, String correlationId, String message, Long submitCount, String statusCode, String tag, String errorString, ErrorDetails errorDetails, String gamePlaySessionId, GameSdkType gameSdkType, Long sequenceNumber) {
        addContextType("game.mobile.StatEventCompleted");
        this.statItem = statItem;
        this.service = service;
        this.correlationId = correlationId;
        this.message = message;
        this.submitCount = submitCount;
        this.statusCode = statusCode;
        this.tag = tag;
        this.errorString = errorString;
        this.errorDetails = errorDetails;
        this.gamePlaySessionId = gamePlaySessionId;
        this.gameSdkType = gameSdkType;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public JSONObject toJSONObject() {
        // Keys below follow the field order; each key string must stay in step with its field for
        // the output to stay stable.
        JSONObject json = super.toJSONObject();
        addObjectToJson(json, "statItem", statItem);
        addObjectToJson(json, "service", service);
        addObjectToJson(json, "correlationId", correlationId);
        addObjectToJson(json, "message", message);
        addObjectToJson(json, "submitCount", submitCount);
        addObjectToJson(json, "statusCode", statusCode);
        addObjectToJson(json, "tag", tag);
        addObjectToJson(json, "errorString", errorString);
        addObjectToJson(json, "errorDetails", errorDetails);
        addObjectToJson(json, "gamePlaySessionId", gamePlaySessionId);
        addObjectToJson(json, "gameSdkType", gameSdkType);
        addObjectToJson(json, "sequenceNumber", sequenceNumber);
        return json;
    }
}
