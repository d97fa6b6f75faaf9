/*
 * Writes one slot through DatabaseManagerImpl and reads it back by profile, slot id and state,
 * checking that the stored content comes back unchanged.
 */
package com.netflix.nfgsdk.internal.cloudsave

import androidx.test.core.app.ApplicationProvider
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseManagerImpl
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.netflix.nfgsdk.internal.cloud.database"])
class EncryptedSlotStoreTest {
    @Test
    fun savedSlotReadsBack() = runBlocking {
        val db = DatabaseManagerImpl(ApplicationProvider.getApplicationContext(), null)
        // The state is stored as its ordinal, so the read must pass the same ordinal to find the
        // row.
        db.saveSlot(Slot("p1", "s1", "QUJD", SlotState.LOCAL_IN_FLIGHT.ordinal, null, "u1", null))
        // getSlot gives null when no row matches, which fails the comparison.
        assertEquals("QUJD", db.getSlot("p1", "s1", SlotState.LOCAL_IN_FLIGHT.ordinal)?.content)
    }
}
