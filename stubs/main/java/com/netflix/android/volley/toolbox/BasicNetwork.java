// Stands in for BasicNetwork of the maker's Volley fork (com.netflix.android.volley): the fork's
// performRequest over its own Request and error types, and its hook that sees each response's
// headers. The served com.android.volley BasicNetwork does the work.
package com.netflix.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.BaseHttpStack;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.VolleyError;

import java.util.Map;

public class BasicNetwork implements com.android.volley.Network {
    private final com.android.volley.toolbox.BasicNetwork network;

    public BasicNetwork(BaseHttpStack httpStack) {
        this.network = new com.android.volley.toolbox.BasicNetwork(httpStack);
    }

    @Override
    public NetworkResponse performRequest(com.android.volley.Request<?> request) throws com.android.volley.VolleyError {
        return performRequest((Request<?>) request);
    }

    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        NetworkResponse response;
        try {
            response = network.performRequest(request);
        } catch (com.android.volley.VolleyError e) {
            throw VolleyError.of(e);
        }
        handleResponseHeaders(request, response.headers);
        return response;
    }

    /** The fork's switch that puts requests under the debug network speed control. */
    public static void controlNetworkSpeed() {
    }

    /** Sees the headers of each response before the request parses it. */
    public void handleResponseHeaders(Request request, Map<String, String> responseHeaders) {
    }
}
