package com.netflix.msl.io;

import com.fasterxml.jackson.core.n_2;
import com.fasterxml.jackson.dataformat.cbor.b_2;
import com.fasterxml.jackson.dataformat.cbor.d_2;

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
         * <li>{@link n_2#STRICT_DUPLICATE_DETECTION}</li>
         * <li>{@link com.fasterxml.jackson.core.d_2.a_2#INTERN_FIELD_NAMES}</li>
         * <li>{@link d_2.a_2#WRITE_TYPE_HEADER}</li>
         * </ul>
         */
        public static final b_2 DEFAULT_FACTORY = b_2.v()
                .d(n_2.STRICT_DUPLICATE_DETECTION)
                .c(com.fasterxml.jackson.core.d_2.a_2.INTERN_FIELD_NAMES)
                .f(d_2.a_2.WRITE_TYPE_HEADER)
                .b();
    }
}
