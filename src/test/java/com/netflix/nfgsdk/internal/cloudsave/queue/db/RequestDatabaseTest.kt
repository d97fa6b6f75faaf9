/*
 * Checks the request queue DAO on an in-memory RequestDatabase. Entries come back in insert order
 * with ids assigned from 1. getEntry returns the oldest entry for a profile and slot, and deleting
 * by request uuid exposes the next one.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestDatabaseTest {
    @Test
    fun queuedRequestsComeBackInInsertOrderAndLeaveOnDelete() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), RequestDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.requestDao()
        dao.insert(RequestEntry(profileGuid = "p", slotId = "s", base64Content = "b", localSystemTimeMs = 5, requestUuid = "u2", type = 1))
        dao.insert(RequestEntry(profileGuid = "p", slotId = "s", base64Content = null, localSystemTimeMs = 6, requestUuid = "u1", type = 2))

        assertEquals(2, dao.count())
        // The first insert got sequential id 1, and getEntry returns it ahead of the later u1
        // entry.
        assertEquals(RequestEntry(1, "p", "s", "b", 5, "u2", 1), dao.getEntry("p", "s"))
        // getAll yields PendingOperation rows, u2 then u1, without content or time.
        assertEquals(listOf(PendingOperation("p", "s", "u2", 1), PendingOperation("p", "s", "u1", 2)), dao.getAll())

        dao.delete("p", "s", "u2")
        assertEquals("u1", dao.getEntry("p", "s")?.requestUuid)
        // The maximum id is still 2 after the row with id 1 is deleted.
        assertEquals(2L, dao.getMaxSequentialId())

        db.close()
        // The database reports itself closed after close().
        assertFalse(db.isOpen)
    }
}
