/*
 * Checks that StatUtils turns a StatRecord into a Stat for a profile, and that isFresh judges a
 * stat by the age of its firstSyncTimestamp against StatUtils.currentTime.
 */
package com.netflix.games.progression.stats

import com.netflix.games.progression.stats.db.Stat
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StatUtilsTest {

    // A stat the server could not take (-8) is kept for retry only within six hours of its first failed sync.
    @Test
    fun statStaysRetryableForSixHoursAfterItsFirstFailedSync() {
        val stat = StatUtils.toStat(StatRecord("coins", 5), "profile-1")
        assertEquals("profile-1", stat.profileGuid)
        // A stat that was just converted counts as fresh.
        assertTrue(StatUtils.isFresh(stat))

        val now = StatUtils.currentTime
        // Five hours back falls inside the window and seven hours back falls outside it; exactly
        // six hours is not tested.
        assertTrue(StatUtils.isFresh(stat.copy(firstSyncTimestamp = now - TimeUnit.HOURS.toMillis(5))))
        assertFalse(StatUtils.isFresh(stat.copy(firstSyncTimestamp = now - TimeUnit.HOURS.toMillis(7))))
    }
}
