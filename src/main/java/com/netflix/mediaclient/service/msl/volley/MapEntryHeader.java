/*
 * Presents one entry of a header map, keyed by name and holding a List of values, through the
 * Apache Header interface.
 */
package com.netflix.mediaclient.service.msl.volley;

import com.netflix.mediaclient.util.ListFormatUtils;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HeaderElement;

class MapEntryHeader implements Header {
    final Map.Entry entry;

    MapEntryHeader(Map.Entry e) {
        this.entry = e;
    }

    @Override
    public String getName() {
        // Concatenating with an empty string turns a null key into the text "null" instead of
        // throwing.
        return "" + this.entry.getKey();
    }

    @Override
    public String getValue() {
        // The entry value must be a List, or the cast throws ClassCastException.
        return ListFormatUtils.join((List) this.entry.getValue());
    }

    public HeaderElement[] getElements() {
        // No parsed elements are offered; callers always get an empty array.
        return new HeaderElement[0];
    }
}
