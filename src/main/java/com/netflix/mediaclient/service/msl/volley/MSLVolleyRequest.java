/*
 * Base class for data requests whose payload is UTF-8 JSON text posted to one fixed endpoint.
 * Before the request is queued, the MSL agent hands it its client and collaborators through the
 * setters, and the stack may hand it a connection through set. performMslRequest writes the body
 * through that client, records the HTTP status, and returns the body and the headers.
 * parseNetworkResponse then uses that status, checks that the body is a JSON object, and only then
 * lets a subclass parse it. Results reach subclasses through onSuccess, and errors through
 * onFailure.
 */
package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;
import android.os.Handler;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.netflix.android.volley.Request;
import com.netflix.android.volley.ServerError;
import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.volley.ParseException;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.mediaclient.util.StatusCodeMapper;
import com.netflix.mediaclient.service.logging.LoggingAgent;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.msl.RequestMonitor;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.msl.client.e.hashCode;
import com.netflix.msl.client.toString;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request whose payload travels in an MSL message. The message layer here is a pass-through:
 * the exchange ({@link #performMslRequest}) posts the payload as it is to the endpoint that the
 * setting {@link #ENDPOINT_SETTING} names, and the answer's body is the response payload. The MSL
 * stack reports every exchange as HTTP 200, so a server error status is kept here and read when
 * the response is parsed.
 */
public abstract class MSLVolleyRequest<T> extends Request<T> implements NetflixDataRequest {
    /** System property holding the endpoint's URL. */
    public static final String ENDPOINT_SETTING = "com.netflix.mediaclient.msl.endpoint";

    /**
     * getHeaders returns this very map, so entries a caller puts there are sent on every exchange.
     */
    private final Map<String, String> headers = new HashMap<>();
    /**
     * Set through set(); at most one exchange uses it, and that exchange then clears it.
     */
    private HttpURLConnection connection;
    /**
     * HTTP status of the latest exchange, 0 until one has run; parseNetworkResponse reads it.
     */
    private int mslStatus;
    /**
     * performMslRequest throws IllegalStateException while this is null.
     */
    private toString mslClient;
    private RequestMonitor requestMonitor;
    private LoggingAgent loggingAgent;
    private UserAgent userAgent;
    private MslAgent agent;
    private Context context;
    private Handler handler;

    protected MSLVolleyRequest() {
        // The endpoint is read once, when the request is built, so later changes to the property
        // do not reach existing requests.
        super(Method.POST, System.getProperty(ENDPOINT_SETTING, ""), null);
    }

    /** The payload sent in the message. */
    protected abstract String getMslPayload() throws JSONException;

    /** Reads the payload of the answer. */
    protected abstract T parseMslResponse(Map<String, String> headers, String body);

    protected abstract void onSuccess(T result);

    /**
     * Receives the Status that deliverError maps from any error, including the ServerError and
     * ParseException built in parseNetworkResponse.
     */
    protected abstract void onFailure(Status status);

    /**
     * Holds the connection for the next exchange only, because performMslRequest clears the field
     * as soon as it takes it.
     */
    @Override
    public void set(HttpURLConnection connection) {
        this.connection = connection;
    }

    // What the MSL agent hands the request before it is queued (MslAgent.sendRequest).
    public void setMslClient(toString client) {
        this.mslClient = client;
    }

    public void setRequestMonitor(RequestMonitor monitor) {
        this.requestMonitor = monitor;
    }

    public void setLoggingMetrics(LoggingAgent loggingAgent) {
        this.loggingAgent = loggingAgent;
    }

    public void setUserAgent(UserAgent userAgent) {
        this.userAgent = userAgent;
    }

    public void setAgent(MslAgent agent) {
        this.agent = agent;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** The MSL agent that readied this request, or null while none has. */
    public MslAgent getMslAgent() {
        return agent;
    }

    /**
     * The MSL exchange: the payload, wrapped by the MSL agent's client, goes out on the connection
     * the stack opened for it. A request no MSL agent readied cannot go.
     */
    public hashCode performMslRequest(Map<String, String> additionalHeaders) {
        // Checked before any connection is opened, so an unreadied request fails without network
        // traffic.
        if (mslClient == null) {
            throw new IllegalStateException("MSL request not readied by the MSL agent");
        }
        try {
            HttpURLConnection exchange = connection != null ? connection : (HttpURLConnection) new URL(getUrl()).openConnection();
            // Cleared at once, so a second call such as a retry opens a fresh connection instead
            // of reusing one already written to.
            connection = null;
            exchange.setRequestMethod("POST");
            exchange.setDoOutput(true);
            // Set before both header maps, so a Content-Type in either map replaces this value.
            exchange.setRequestProperty("Content-Type", getBodyContentType());
            for (Map.Entry<String, String> header : headers.entrySet()) {
                exchange.setRequestProperty(header.getKey(), header.getValue());
            }
            // Applied last, so these win over same-named entries in headers.
            for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
                exchange.setRequestProperty(header.getKey(), header.getValue());
            }
            // try-with-resources closes the stream, which ends the request body before the status
            // is read.
            try (OutputStream out = exchange.getOutputStream()) {
                // getBody() serializes the payload again on every call, and the result of
                // mslClient.set on those bytes is what gets written.
                out.write(mslClient.set(getBody()));
            }
            // Kept in a field because parseNetworkResponse runs later and sees only the response.
            // For example, a 503 here makes that parse return a ServerError.
            mslStatus = exchange.getResponseCode();
            // From 400 up, the body is in the error stream; getErrorStream can return null, and
            // the next line then uses an empty body.
            InputStream in = mslStatus >= 400 ? exchange.getErrorStream() : exchange.getInputStream();
            byte[] body = in == null ? new byte[0] : in.readAllBytes();
            // Copied so the null key, under which HttpURLConnection files the status line, can be
            // removed.
            Map<String, List<String>> responseHeaders = new HashMap<>(exchange.getHeaderFields());
            responseHeaders.remove(null);
            return new hashCode(body, responseHeaders);
        } catch (IOException e) {
            // The method declares no checked exceptions, so I/O failures leave it unchecked;
            // mslStatus then keeps its earlier value.
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        // Returns the live map, not a copy.
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            return getMslPayload().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            // getBody's override declares no checked exceptions, so the JSONException is rethrown
            // unchecked.
            throw new IllegalStateException("MSL payload is not a JSON object", e);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Any recorded status of 400 or more yields a ServerError whatever the body says: 404 is
        // an error, and 399 goes on to be parsed.
        if (mslStatus >= 400) {
            return Response.error(new ServerError(response));
        }
        String body = new String(response.data, StandardCharsets.UTF_8);
        try {
            // Parsed only as a check. A body that is not a JSON object, such as a JSON array,
            // becomes a ParseException and never reaches parseMslResponse.
            new JSONObject(body);
        } catch (JSONException e) {
            return Response.error(new ParseException(e));
        }
        // A null cache entry keeps the queue from caching this response.
        return Response.success(parseMslResponse(response.headers, body), null);
    }

    @Override
    protected void deliverResponse(T response) {
        onSuccess(response);
    }

    @Override
    public void deliverError(com.android.volley.VolleyError error) {
        // Converts the Volley error into the library's own VolleyError, then maps it to a Status,
        // passing StatusCode.NETWORK_ERROR along as the default code.
        onFailure(StatusCodeMapper.toErrorResult(VolleyError.of(error), StatusCode.NETWORK_ERROR));
    }
}
