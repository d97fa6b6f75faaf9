/*
 * Fans each request lifecycle callback from ListeningHttpStack out to registered listener entries
 * whose type filter accepts the request. The entry list is static, so every instance dispatches to
 * the same entries. Each callback loops over the entries independently, so one listener placed in
 * two accepting entries is called twice.
 */
package com.netflix.mediaclient.service.network;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.NetworkResponse;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerDispatchStack extends ListeningHttpStack {
    /**
     * Shared by all instances; copy-on-write iteration works on a snapshot, so entries added
     * during a dispatch are not seen by that loop.
     */
    private static final List<ListenerEntry> listeners = new CopyOnWriteArrayList();

    public ListenerDispatchStack(Context context, BaseHttpStack httpStack) {
        super(context, httpStack);
    }

    @Override
    public final void onRequest(Request<?> request) {
        for (ListenerEntry entry : listeners) {
            if (entry.accepts(request)) {
                entry.listener.onRequest(request);
            }
        }
    }

    @Override
    public final void onResponse(Request<?> request, NetworkResponse response) {
        for (ListenerEntry entry : listeners) {
            if (entry.accepts(request)) {
                entry.listener.onResponse(request, response);
            }
        }
    }

    @Override
    public final void onError(Request<?> request, VolleyError ex) {
        // Listeners only observe the error; the base class rethrows it after this returns.
        for (ListenerEntry entry : listeners) {
            if (entry.accepts(request)) {
                entry.listener.onError(request, ex);
            }
        }
    }

    @Override
    public final void onResponseHeaders(Request<?> request, Map<String, String> responseHeaders) {
        for (ListenerEntry entry : listeners) {
            if (entry.accepts(request)) {
                entry.listener.onResponseHeaders(request, responseHeaders);
            }
        }
    }

    /**
     * Pairs a listener with an optional list of request classes used as a filter.
     */
    static class ListenerEntry {
        RequestListener listener;
        private List<Class> requestTypes;

        // An entry without request types accepts every request.
        public boolean accepts(Request<?> request) {
            if (this.requestTypes == null || this.requestTypes.isEmpty()) {
                return true;
            }
            for (Class requestType : this.requestTypes) {
                // isInstance also matches subclasses, so listing Request.class accepts every
                // request.
                if (requestType.isInstance(request)) {
                    return true;
                }
            }
            return false;
        }
    }
}
