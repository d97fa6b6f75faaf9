package com.decoder.support;

/**
 * Plain stand-in for the string decoder's state over a key: it only holds the position and the
 * key, and decodes nothing.
 */
public class DecoderState {
    public int index;
    public int key;
}
