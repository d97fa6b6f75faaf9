package com.decoder.runtime;

/**
 * Plain stand-in for the string decoder's state over a key: it only holds the key and the
 * position, and decodes nothing.
 */
public class DecoderState {
    public int key;
    public int index;
}
