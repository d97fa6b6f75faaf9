// Stands in for the base class, in the maker's MSL library (com.netflix.msl.io, not served), of the
// readers that read MSL-encoded values from a Jackson parser: the members its readers implement.
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public abstract class getLatestDiff {
    /** The parser the values are read from. */
    protected abstract JsonParser parser();

    /** Reads the next value. */
    protected abstract Object readValue() throws IOException;
}
