// Stands in for HurlStack of the maker's Volley fork (com.netflix.android.volley): the served
// com.android.volley HurlStack with the fork's hooks: connections opened for a request and handed
// to it, and performRequest over the fork's Request answering an org.apache.http response.
package com.netflix.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.netflix.android.volley.Request;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public class HurlStack extends com.android.volley.toolbox.HurlStack {
    public HurlStack() {
    }

    public HurlStack(UrlRewriter urlRewriter, SSLSocketFactory sslSocketFactory) {
        super(urlRewriter, sslSocketFactory);
    }

    @Override
    public HttpURLConnection createConnection(URL url) throws IOException {
        return super.createConnection(url);
    }

    /** Opens the connection for a request of the fork. */
    public HttpURLConnection openConnection(URL url, Request<?> request) throws IOException {
        HttpURLConnection connection = createConnection(url);
        connection.setConnectTimeout(request.getTimeoutMs());
        connection.setReadTimeout(request.getTimeoutMs());
        connection.setUseCaches(false);
        connection.setDoInput(true);
        // Volley's own HurlStack opens its connections the same way but also sets the
        // constructor's SSLSocketFactory on https connections, and this one never does; the
        // factory still reaches the connections that Volley's executeRequest opens for itself.
        return connection;
    }

    /** Performs a request of the fork; I/O failures leave as UncheckedIOException. */
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) {
        com.android.volley.toolbox.HttpResponse response;
        try {
            response = super.executeRequest(request, additionalHeaders);
        } catch (IOException e) {
            // Volley's BaseHttpStack.performRequest builds its Apache response the same way, with
            // HTTP/1.1 and an empty reason phrase, but it throws IOException and AuthFailureError
            // as checked exceptions. This stub wraps both instead. executeRequest below unwraps
            // only the IOException, so an auth failure leaves it as IllegalStateException rather
            // than AuthFailureError.
            throw new UncheckedIOException(e);
        } catch (AuthFailureError e) {
            throw new IllegalStateException(e);
        }
        BasicHttpResponse apache = new BasicHttpResponse(
                new BasicStatusLine(new ProtocolVersion("HTTP", 1, 1), response.getStatusCode(), ""));
        for (Header header : response.getHeaders()) {
            apache.addHeader(header.getName(), header.getValue());
        }
        if (response.getContent() != null) {
            BasicHttpEntity entity = new BasicHttpEntity();
            entity.setContent(response.getContent());
            entity.setContentLength(response.getContentLength());
            apache.setEntity(entity);
        }
        return apache;
    }

    @Override
    public com.android.volley.toolbox.HttpResponse executeRequest(
            com.android.volley.Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError {
        if (!(request instanceof Request)) {
            return super.executeRequest(request, additionalHeaders);
        }
        Request<?> forkRequest = (Request<?>) request;
        openConnection(new URL(forkRequest.getUrl()), forkRequest);
        HttpResponse response;
        try {
            response = performRequest(forkRequest, additionalHeaders);
        } catch (UncheckedIOException e) {
            throw e.getCause();
        }
        List<Header> headers = new ArrayList<>();
        for (org.apache.http.Header header : response.getAllHeaders()) {
            headers.add(new Header(header.getName(), header.getValue()));
        }
        int status = response.getStatusLine().getStatusCode();
        if (response.getEntity() == null) {
            return new com.android.volley.toolbox.HttpResponse(status, headers);
        }
        return new com.android.volley.toolbox.HttpResponse(status, headers,
                (int) response.getEntity().getContentLength(), response.getEntity().getContent());
    }
}
