/*
 * Checks the stats DAO on an in-memory Room database: per-profile batches ordered by the fifth
 * constructor value ascending, updateSyncState rewriting the two trailing fields by key, delete
 * matching by key alone, and the list of distinct profiles.
 */
package com.netflix.games.progression.stats.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatsDatabaseTest {
    @Test
    fun statsAreStoredPerProfileOldestFirst() {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), StatsDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.statsDao()
        dao.insert(Stat("k3", "p", "wins", 7, 30))
        dao.insert(Stat("k1", "p", "wins", 5, 10))
        dao.insert(Stat("k2", "p", "score", 9, 20))
        dao.insert(Stat("k4", "q", "wins", 1, 40))

        // the limit argument caps the batch
        assertEquals(listOf("k1", "k2"), dao.getFirstByProfile("p", 2).map { it.uniqueKey })
        // Sets k1's two trailing fields to 3 and 99, as the expected Stat below shows.
        dao.updateSyncState("k1", 3, 99)
        assertEquals(Stat("k1", "p", "wins", 5, 10, 3, 99), dao.getByProfile("p").first())
        // Only the key matches, since the other fields are blank or zero, yet one row is deleted.
        assertEquals(1, dao.delete(Stat("k3", "p", "", 0, 0)))
        // getAll returns the remaining rows across profiles in the same ascending order.
        assertEquals(listOf("k1", "k2", "k4"), dao.getAll().map { it.uniqueKey })
        assertEquals(setOf("p", "q"), dao.getProfileGuids().toSet())
        db.close()
    }
}
