package com.cipher.state;

/**
 * Plain stand-in for the string decoder's cursor over character pairs: it only holds the
 * position.
 */
public class PairCursor {
    public int position;
}
