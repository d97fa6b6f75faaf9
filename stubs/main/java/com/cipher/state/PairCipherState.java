package com.cipher.state;

/**
 * Plain stand-in for the string decoder's state over character pairs: it only holds the pair's
 * position, its two characters and their table rows and columns, and decodes nothing.
 */
public class PairCipherState {
    public int index;
    public char first;
    public char second;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
}
