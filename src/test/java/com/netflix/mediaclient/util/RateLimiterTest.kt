/*
 * Checks a RateLimiter with a 60 000 ms window against Robolectric's system clock. The first call
 * passes and a call at 59 s is still limited. At 60 s one call passes and the very next is limited
 * again, so each pass starts a new window.
 */
package com.netflix.mediaclient.util

import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class RateLimiterTest {

    @Test
    fun oneAttemptPassesPerWindow() {
        val limiter = RateLimiter(60_000)
        assertFalse(limiter.isRateLimited())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(59))
        assertTrue(limiter.isRateLimited())
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        assertFalse(limiter.isRateLimited())
        assertTrue(limiter.isRateLimited())
    }
}
