package com.cipher.core;

/**
 * Plain stand-in for the string decoder's state over a key: it only holds the position and the
 * current key character, and decodes nothing.
 */
public class CipherState {
    public int index;
    public char current;
}
