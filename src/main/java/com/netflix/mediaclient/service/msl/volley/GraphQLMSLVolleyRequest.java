/*
 * Maps the base MSL request's four hooks onto abstract methods that a GraphQL request implements.
 * The payload comes from simpleArrayMapEquals and the parsed response from getMetric. Success goes
 * to putMetric(Object) and failure to diff. Each override only forwards, so a subclass changes
 * behaviour through those methods alone.
 */
package com.netflix.mediaclient.service.msl.volley;

import com.netflix.mediaclient.android.app.Status;

import org.json.JSONException;

import java.util.Map;

/**
 * An MSL request that carries a GraphQL request.
 */
public abstract class GraphQLMSLVolleyRequest extends MSLVolleyRequest<Object> {

    /** Whether the MSL user tokens are asked for. */
    public abstract boolean CpuFrequencyMetricsCollector();

    /** The GraphQL request body. */
    public abstract String Utilities();

    /** The request's failure. */
    public abstract void diff(Status status);

    /** Reads the GraphQL response. */
    public abstract Object getMetric(Map<?, ?> headers, String body);

    /** The request type. */
    public abstract Object putMetric();

    /** The request's result. */
    public abstract void putMetric(Object value);

    /** The payload, as a JSON object's text. */
    public abstract String simpleArrayMapEquals() throws JSONException;

    /** The log tag. */
    public abstract String sparseIntArrayEquals();

    /**
     * Both methods may throw JSONException; the base class's getBody turns it into an
     * IllegalStateException.
     */
    @Override
    protected String getMslPayload() throws JSONException {
        return simpleArrayMapEquals();
    }

    @Override
    protected Object parseMslResponse(Map<String, String> headers, String body) {
        return getMetric(headers, body);
    }

    @Override
    protected void onSuccess(Object result) {
        // Passing a value selects the putMetric(Object) overload, not the no-argument one that
        // returns the request type.
        putMetric(result);
    }

    @Override
    protected void onFailure(Status status) {
        diff(status);
    }
}
