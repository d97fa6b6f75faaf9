package com.netflix.mediaclient.util.backoff

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ExponentialBackoffTest {

    @Test
    fun delaysGrowByTheMultiplierUpToTheMaximumAndResetStartsOver() {
        val backoff = ExponentialBackoff(1000, 0.0, 2.0, 6000, 900000)
        // Without randomization: 1000, 2000, 4000, then 8000 capped at 6000, and 6000 again.
        assertEquals(listOf(1000L, 2000L, 4000L, 6000L, 6000L), List(5) { backoff.nextDelay() })
        backoff.reset()
        // After reset the sequence starts over at the initial delay.
        assertEquals(1000L, backoff.nextDelay())
    }

    @Test
    fun randomizedDelaysStayWithinTheFactorAroundEachStep() {
        // The SDK's own settings.
        val backoff = ExponentialBackoff(1000, 0.5, 2.0, 60000, 900000)
        listOf(1000L, 2000L, 4000L, 8000L).forEach { step ->
            val delay = backoff.nextDelay()
            // Factor 0.5 allows half to one and a half times each step, for example 500 to 1500
            // around 1000.
            assertTrue("$delay around $step", delay >= step / 2 && delay <= step * 3 / 2)
        }
    }

    @Test
    fun noMoreRetriesOnceTheElapsedLimitIsReached() {
        assertTrue(ExponentialBackoff(1000, 0.5, 2.0, 60000, 900000).hasNext())
        // A zero elapsed limit leaves no retry, even before the first delay.
        assertFalse(ExponentialBackoff(1000, 0.5, 2.0, 60000, 0).hasNext())
    }
}
