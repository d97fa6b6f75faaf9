// Stands in for the HTTP response of an MSL exchange in the maker's MSL client library
// (com.netflix.msl.client, not served): the payload's bytes and the response's headers.
package com.netflix.msl.client.e;

import java.util.List;
import java.util.Map;

public final class hashCode {
    /** The response payload. */
    public final byte[] set;
    /** The response headers, by name. */
    public final Map<String, List<String>> diff;

    public hashCode(byte[] body, Map<String, List<String>> headers) {
        this.set = body;
        this.diff = headers;
    }
}
