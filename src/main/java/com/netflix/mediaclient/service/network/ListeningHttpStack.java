/*
 * Wraps Volley's BasicNetwork so each request passes through RequestListener hooks: onRequest
 * before it runs, onResponse on success, and onError on a VolleyError, which is then rethrown.
 * performRequest is final, so subclasses cannot run a request without the hooks. Response headers
 * are forwarded to onResponseHeaders, which does nothing unless a subclass overrides it.
 */
package com.netflix.mediaclient.service.network;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;
import com.netflix.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.NetworkResponse;

import java.util.Map;

public abstract class ListeningHttpStack extends BasicNetwork implements RequestListener {
    protected final Context appContext;

    public ListeningHttpStack(Context context, BaseHttpStack httpStack) {
        super(httpStack);
        // Holds the application context taken from the given one rather than the caller's context
        // object.
        this.appContext = context.getApplicationContext();
    }

    // Runs the request, notifying the listener hooks before it and on its result or failure.
    private NetworkResponse executeRequest(Request<?> request) throws VolleyError {
        // Only VolleyError reaches onError; a runtime exception from the network skips both
        // onResponse and onError.
        try {
            onRequest(request);
            NetworkResponse response = super.performRequest(request);
            onResponse(request, response);
            return response;
        } catch (VolleyError ex) {
            onError(request, ex);
            // Rethrowing keeps the failure visible to Volley's caller after listeners are told.
            throw ex;
        }
    }

    @Override
    public final NetworkResponse performRequest(Request<?> request) throws VolleyError {
        return executeRequest(request);
    }

    @Override
    public final void handleResponseHeaders(Request request, Map<String, String> responseHeaders) {
        onResponseHeaders(request, responseHeaders);
    }

    @Override
    public void onResponseHeaders(Request<?> request, Map<String, String> responseHeaders) {
    }
}
