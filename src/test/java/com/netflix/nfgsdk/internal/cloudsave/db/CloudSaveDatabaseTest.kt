/*
 * Exercises the slot DAO of an in-memory CloudSaveDatabase. One profile and slot has rows kept
 * under different states. The test looks rows up by a set of states and by request id, reads a
 * snapshot id by state, lists slot ids per profile, and deletes rows.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CloudSaveDatabaseTest {
    @Test
    fun slotsAreKeptPerStateAndReadBackByStateOrRequest() = runBlocking {
        // Room's main-thread check is turned off because the DAO calls run on the test thread.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), CloudSaveDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.slotDao()
        val remote = Slot("p", "s1", "old", SlotState.REMOTE.ordinal, "a/b/snap1", "r1", "t1")
        val local = Slot("p", "s1", "new", SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal, null, "r2", null)
        dao.insertSlot(remote)
        dao.insertSlot(local)
        dao.insertSlot(Slot("p", "s2", null, SlotState.CONFLICT.ordinal, null, null, null))
        dao.insertSlot(Slot("q", "s3", "x", SlotState.REMOTE.ordinal, null, null, null))

        // Of the two s1 rows, only the LOCAL_OFFLINE_WAITING_UPLOAD one has a state among the
        // pending-upload ordinals.
        assertEquals(local, dao.getSlot("p", "s1", SlotState.pendingUploadOrdinals()))
        // Request id r1 selects the remote row.
        assertEquals(remote, dao.getSlot("p", "s1", "r1"))
        assertEquals("a/b/snap1", dao.getSnapshotId("p", "s1", SlotState.REMOTE.ordinal))
        // Only profile p's ids, sorted because the DAO's order is not part of the check; q's s3 is
        // left out.
        assertEquals(listOf("s1", "s2"), dao.getSlotIds("p").sorted())

        // Removes the s1 rows whose state is not REMOTE, so only the remote row remains.
        dao.deleteOtherStateSlot("p", "s1", SlotState.REMOTE.ordinal)
        assertNull(dao.getSlot("p", "s1", SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal))
        assertEquals(listOf("s1"), dao.getSlotIds("p", SlotState.REMOTE.ordinal))
        dao.deleteSlot("p", "s1")
        // Deleting p's s1 leaves p's s2 and q's s3.
        assertEquals(2, dao.getAllSlots().size)
        db.close()
    }
}
