package com.netflix.mediaclient.util.backoff;

/** A sequence of retry delays. */
public interface Backoff {
    /** Whether another retry may be made. */
    boolean hasNext();

    /** The delay before the next retry, in milliseconds. */
    long nextDelay();

    /** Starts the sequence again from the first delay. */
    void reset();
}
