package com.strings.cipher;

/**
 * Plain stand-in for the string decoder's state over a key: it only holds the position and the
 * current key character, and decodes nothing.
 */
public class CipherState {
    public int position;
    public char value;
}
