package com.cipher.runtime;

/**
 * Plain stand-in for the string decoder's state over an expanded key: it only holds the position
 * and the offset, and decodes nothing (its key expansion is not part of this build).
 */
public class CipherState {
    public int position;
    public int offset;

    public static char[] expand(long key, char[] chars, int offset) {
        throw new UnsupportedOperationException("string decoder is not available");
    }
}
