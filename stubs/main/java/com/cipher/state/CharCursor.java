package com.cipher.state;

/**
 * Plain stand-in for the string decoder's cursor over single characters: it only holds the
 * position.
 */
public class CharCursor {
    public int position;
}
