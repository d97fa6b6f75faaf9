// Stands in for HurlStack of the maker's Volley fork (com.netflix.android.volley): the served
// com.android.volley HurlStack, with its connection factory method open to subclasses.
package com.netflix.android.volley.toolbox;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HurlStack extends com.android.volley.toolbox.HurlStack {
    public HurlStack() {
    }

    @Override
    public HttpURLConnection createConnection(URL url) throws IOException {
        return super.createConnection(url);
    }
}
