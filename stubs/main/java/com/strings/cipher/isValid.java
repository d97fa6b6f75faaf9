package com.strings.cipher;

/**
 * Plain stand-in for the string decoder's state over character pairs: it only holds the pair's
 * position, its two characters and their table rows and columns, and decodes nothing.
 */
public class isValid {
    public int set;
    public char diff;
    public char getMetric;
    public int putMetric;
    public int getMetrics;
    public int CompositeMetrics;
    public int setIsValid;
}
