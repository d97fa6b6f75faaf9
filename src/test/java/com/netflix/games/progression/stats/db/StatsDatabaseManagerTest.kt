/*
 * Runs StatsDatabaseManager against its real database with stats for two profiles, and checks the
 * bookkeeping of markInvalid: each call adds one retry, only the first call sets
 * firstSyncTimestamp, and getProfileGuids lists every profile that has stored stats.
 */
package com.netflix.games.progression.stats.db

import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class StatsDatabaseManagerTest {

    // A stat the server could not take stays stored: each failure counts one retry, and the
    // first failure fixes the time its retry window starts from.
    @Test
    fun failedStatIsKeptWithItsRetriesAndFirstSyncTime() {
        // The repository calls the manager from its own worker thread, never the main one.
        Executors.newSingleThreadExecutor().submit { failedStatIsKept() }.get()
    }

    private fun failedStatIsKept() {
        val db = StatsDatabaseManager(ApplicationProvider.getApplicationContext())
        val stat = Stat("k1", "p1", "coins", 5L, 1L)
        db.insertStat(stat)
        db.insertStat(Stat("k2", "p2", "coins", 7L, 2L))

        // A stat with no failures yet: after one markInvalid it has one retry and a set first sync
        // time.
        db.markInvalid(stat)
        val first = db.getStatsBatch("p1").single()
        assertEquals(1, first.retries)
        assertTrue(first.firstSyncTimestamp > 0L)

        // Passes the row read back, so this second failure starts from one retry.
        db.markInvalid(first)
        val second = db.getStatsBatch("p1").single()
        assertEquals(2, second.retries)
        // The second failure leaves the start of the retry window where the first failure put it.
        assertEquals(first.firstSyncTimestamp, second.firstSyncTimestamp)
        assertEquals(listOf("p1", "p2"), db.getProfileGuids().sorted())
    }
}
