/*
 * Adapts Volley's HttpURLConnection stack so that connections come from an injected
 * ConnectionFactory and MSLVolleyRequest instances skip the normal HTTP exchange. Ordinary
 * requests go through HurlStack, which calls createConnection and openConnection, and
 * openConnection hands each new connection back to its request. MSL requests run their own
 * exchange in performRequest. Their result is repackaged as an Apache HttpResponse so that Volley
 * sees a plain 200 reply.
 */
package com.netflix.mediaclient.service.msl.volley;

import android.content.Context;

import com.netflix.android.volley.Request;
import com.netflix.android.volley.toolbox.HurlStack;
import com.netflix.mediaclient.net.ConnectionFactory;
import com.netflix.msl.client.e.hashCode;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public final class MSLHttpStack extends HurlStack {
    private final ConnectionFactory connectionFactory;
    private Context context;
    private int mode;

    public MSLHttpStack(Context context2, ConnectionFactory connectionFactory2, int storedLicensesCompressionFormat) {
        this(context2, connectionFactory2, storedLicensesCompressionFormat, (byte) 0);
    }

    /**
     * Chains to the full constructor with no URL rewriter; the byte argument only separates this
     * signature from the public one.
     */
    private MSLHttpStack(Context context2, ConnectionFactory connectionFactory2, int storedLicensesCompressionFormat, byte unused) {
        this(context2, connectionFactory2, null, storedLicensesCompressionFormat);
    }

    private MSLHttpStack(Context context2, ConnectionFactory connectionFactory2, HurlStack.UrlRewriter urlRewriter, int storedLicensesCompressionFormat) {
        // Passes null for both parent arguments; connections come from the overridden
        // createConnection instead.
        super(null, null);
        this.connectionFactory = connectionFactory2;
        // A null context is rejected with IllegalStateException before mode is assigned.
        if (context2 != null) {
            this.context = context2;
            this.mode = storedLicensesCompressionFormat;
            return;
        }
        throw new IllegalStateException("If context is null!");
    }

    @Override
    public final HttpURLConnection createConnection(URL url) throws IOException {
        return this.connectionFactory.openConnection(url);
    }

    @Override
    public final HttpURLConnection openConnection(URL url, Request<?> request) throws IOException {
        HttpURLConnection connection = super.openConnection(url, request);
        // The request is given a reference to the live connection before the parent stack uses it.
        request.set(connection);
        return connection;
    }

    /**
     * MSL requests are executed by the request itself; the result is wrapped
     * into a plain HTTP 200 response for Volley.
     */
    @Override
    public final HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) {
        if (!(request instanceof MSLVolleyRequest)) {
            return super.performRequest(request, additionalHeaders);
        }
        hashCode mSLHttpResponse = ((MSLVolleyRequest) request).performMslRequest(additionalHeaders);
        BasicHttpResponse response = new BasicHttpResponse(new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), 200, "OK"));
        // The bytes from the MSL exchange become the body, declared as identity-encoded plain
        // text.
        ByteArrayEntity entity = new ByteArrayEntity(mSLHttpResponse.set);
        entity.setContentEncoding("identity");
        entity.setContentType("text/plain");
        response.setEntity(entity);
        Set<Map.Entry<String, List<String>>> headerEntries = mSLHttpResponse.diff.entrySet();
        // There is one Header per map key, so a key with several values becomes a single header
        // whose value joins the list: for example, {X: [a, b]} gives one header X.
        Header[] headers = new Header[headerEntries.size()];
        int i = 0;
        for (Map.Entry entry : headerEntries) {
            headers[i] = new MapEntryHeader(entry);
            i++;
        }
        response.setHeaders(headers);
        return response;
    }
}
