package com.netflix.mediaclient.service.network;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;
import com.netflix.android.volley.b.diff;
import com.netflix.android.volley.b.putMetric;
import com.netflix.android.volley.isValid;

import java.util.Map;

/**
 * Wraps another stack and calls the request hooks around every request it performs.
 */
public abstract class ListeningHttpStack extends diff implements RequestListener {
    protected final Context appContext;

    public ListeningHttpStack(Context context, putMetric httpStack) {
        super(httpStack);
        // Keeps the application context so the stack does not hold on to a shorter-lived context
        // passed in.
        this.appContext = context.getApplicationContext();
    }

    // Runs the request, notifying the listener hooks before it and on its result or failure.
    private isValid executeRequest(Request<?> request) throws VolleyError {
        try {
            onRequest(request);
            isValid response = super.getMetric(request);
            onResponse(request, response);
            return response;
        } catch (VolleyError ex) {
            onError(request, ex);
            throw ex;
        }
    }

    @Override
    public final isValid getMetric(Request<?> request) throws VolleyError {
        return executeRequest(request);
    }

    @Override
    public final void CompositeMetrics(Request request, Map<String, String> responseHeaders) {
        onResponseHeaders(request, responseHeaders);
    }

    @Override
    public void onResponseHeaders(Request<?> request, Map<String, String> responseHeaders) {
    }
}
