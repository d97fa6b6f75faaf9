/*
 * Hands out randomized, growing retry delays under a total time budget. The constructor's reset
 * starts the clock and sets the initial delay. nextDelay returns a jittered delay and grows the
 * stored one, and hasNext ends the sequence by elapsed time rather than by count. All three
 * methods are synchronized, so calls from several threads do not interleave.
 */
package com.netflix.mediaclient.util.backoff;

import java.util.Random;

/**
 * Delays that grow by a multiplier from an initial delay up to a maximum, each one randomized by
 * plus or minus the randomization factor. Retries stop once the time since the first delay (or the
 * last reset) exceeds the maximum elapsed time.
 */
public class ExponentialBackoff implements Backoff {
    private final int initialDelayMs;
    private final double randomizationFactor;
    private final double multiplier;
    private final int maxDelayMs;
    private final int maxElapsedMs;
    private final Random random = new Random();
    private long currentDelayMs;
    private long startNanos;

    public ExponentialBackoff(int initialDelayMs, double randomizationFactor, double multiplier, int maxDelayMs, int maxElapsedMs) {
        this.initialDelayMs = initialDelayMs;
        this.randomizationFactor = randomizationFactor;
        this.multiplier = multiplier;
        this.maxDelayMs = maxDelayMs;
        this.maxElapsedMs = maxElapsedMs;
        reset();
    }

    @Override
    public synchronized boolean hasNext() {
        return (System.nanoTime() - startNanos) / 1_000_000L < maxElapsedMs;
    }

    @Override
    public synchronized long nextDelay() {
        // With current 1000 ms, factor 0.5 and multiplier 1.5, the delay falls between 500 and
        // 1500 ms, and the next current becomes 1500 ms, or maxDelayMs if that is lower.
        double delta = randomizationFactor * currentDelayMs;
        double min = currentDelayMs - delta;
        double max = currentDelayMs + delta;
        // The +1 lets truncation reach max itself; the closing min keeps the draw from going past
        // it.
        long delay = (long) (min + random.nextDouble() * (max - min + 1));
        currentDelayMs = Math.min((long) (currentDelayMs * multiplier), maxDelayMs);
        return Math.min(delay, (long) (max));
    }

    @Override
    public synchronized void reset() {
        currentDelayMs = initialDelayMs;
        startNanos = System.nanoTime();
    }
}
