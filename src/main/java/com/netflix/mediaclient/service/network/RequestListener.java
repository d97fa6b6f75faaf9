/*
 * Callbacks that a network stack invokes for each request: when it starts, when a response or an
 * error arrives, and with the response headers as a flat string map.
 */
package com.netflix.mediaclient.service.network;

import com.android.volley.NetworkResponse;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;

import java.util.Map;

/**
 * Hooks around each request a listening stack performs.
 */
public interface RequestListener {
    void onRequest(Request<?> request);

    void onResponse(Request<?> request, NetworkResponse response);

    void onError(Request<?> request, VolleyError error);

    void onResponseHeaders(Request<?> request, Map<String, String> responseHeaders);
}
