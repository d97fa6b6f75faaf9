/*
 * lastAllowedMs stays -1 until a first call passes, so that first call is never limited.
 */
package com.netflix.mediaclient.util;

import android.os.SystemClock;

/** Lets one attempt through per time window; attempts within the window after it are limited. */
public final class RateLimiter {
    private final long windowMs;
    private long lastAllowedMs = -1;

    public RateLimiter(long windowMs) {
        this.windowMs = windowMs;
    }

    public synchronized boolean isRateLimited() {
        long now = SystemClock.elapsedRealtime();
        // With a 1000 ms window and a call allowed at 5000, a call at 5999 is limited and one at
        // 6000 passes and restarts the window; limited calls never move it.
        if (lastAllowedMs >= 0 && now - lastAllowedMs < windowMs) {
            return true;
        }
        lastAllowedMs = now;
        return false;
    }
}
