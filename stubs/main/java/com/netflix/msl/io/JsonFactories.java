// Stands in for the JSON factory holder of the maker's MSL library (com.netflix.msl.io, not
// served): one shared Jackson factory.
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonFactory;

public final class JsonFactories {
    private JsonFactories() {
    }

    public static final class Holder {
        public static final JsonFactory DEFAULT_FACTORY = new JsonFactory();
    }
}
