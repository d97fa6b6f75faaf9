package com.decoder.state;

/**
 * Plain stand-in for the string decoder's cursor over a table: it only holds the position and the
 * length, and decodes nothing.
 */
public class DecodeCursor {
    public int index;
    public int length;
}
