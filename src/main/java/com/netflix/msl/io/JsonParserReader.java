package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Jackson JSON parser reader.
 */
public final class JsonParserReader extends getLatestDiff {
    /**
     * Create a new Jackson parser reader for the provided input stream.
     *
     * @param source The source data.
     * @throws MslEncoderParseException if there is a problem creating the Jackson parser.
     */
    public JsonParserReader(final InputStream source) throws MslEncoderParseException {
        try {
            parser = JsonFactories.Holder.DEFAULT_FACTORY.createParser(source);
            // Set right after the parser is created and before any token is read, so the setting
            // covers the whole input.
            parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        } catch (final IOException e) {
            // Creation failures surface only as an INTERNAL MslEncoderParseException, with the
            // IOException kept as the cause.
            throw new MslEncoderParseException(MslEncoderParseException.ErrorType.INTERNAL, "Could not create Jackson JsonParser", e);
        }
    }

    /**
     * Create a new Jackson parser reader for the provided byte array.
     *
     * @param source The source data.
     * @throws MslEncoderParseException if there is a problem creating the Jackson parser.
     */
    public JsonParserReader(final byte[] source) throws MslEncoderParseException {
        try {
            parser = JsonFactories.Holder.DEFAULT_FACTORY.createParser(source);
            // Same setting as the stream constructor, so both sources parse identically.
            parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        } catch (final IOException e) {
            throw new MslEncoderParseException(MslEncoderParseException.ErrorType.INTERNAL, "Could not create Jackson JsonParser", e);
        }
    }

    @Override
    protected final JsonParser parser() {
        return parser;
    }

    @Override
    protected final Object readValue() throws IOException {
        // Read failures propagate as IOException here, unlike in the constructors.
        final String string = parser.getText();
        final SystemMetricsCollector binary = new SystemMetricsCollector(string);
        return binary;
    }

    /** Jackson parser. */
    private final JsonParser parser;
}
