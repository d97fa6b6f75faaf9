package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.StreamReadFeature;
import com.fasterxml.jackson.dataformat.cbor.CBORFactory;
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator;

/**
 * CBOR factory initialization-on-demand holder.
 */
public final class CborFactories {
    /**
     * Initialization-on-demand holder.
     */
    static class Holder {
        /**
         * CBOR factory configured with:
         *
         * <ul>
         * <li>{@link StreamReadFeature#STRICT_DUPLICATE_DETECTION}</li>
         * <li>{@link JsonFactory.Feature#INTERN_FIELD_NAMES}</li>
         * <li>{@link CBORGenerator.Feature#WRITE_TYPE_HEADER}</li>
         * </ul>
         */
        public static final CBORFactory DEFAULT_FACTORY = CBORFactory.builder()
                .enable(StreamReadFeature.STRICT_DUPLICATE_DETECTION)
                .enable(JsonFactory.Feature.INTERN_FIELD_NAMES)
                .enable(CBORGenerator.Feature.WRITE_TYPE_HEADER)
                .build();
    }
}
