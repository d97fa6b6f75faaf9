/*
 * Adds handles through one AutoHandleStore instance and reads them through new instances built on
 * the app context. What gets checked is therefore what the store persisted.
 */
package com.netflix.nfgsdk.internal.playeridentity

import androidx.test.core.app.ApplicationProvider
import com.netflix.nfgsdk.internal.collector.MetricCollectorProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Served handles persist in preferences across store instances, until cleared. */
@RunWith(RobolectricTestRunner::class)
class AutoHandleStoreTest {
    /**
     * A metric collector provider whose collector id is null.
     */
    private val session = object : MetricCollectorProvider {
        override fun collectorId(): String? = null
    }

    /**
     * Builds a new instance on each call, so every read goes through what the store persisted.
     */
    private fun store() = AutoHandleStore(ApplicationProvider.getApplicationContext(), session)

    @Test
    fun handlesAreKeptInOrderWithoutBlanksUntilCleared() {
        store().apply {
            add("ada")
            add(" ")
            add("bea")
            add("ada")
        }
        // From "ada", " ", "bea", "ada", the blank is dropped while the repeated "ada" is kept, in
        // insertion order.
        assertArrayEquals(arrayOf("ada", "bea", "ada"), store().storedHandles())

        store().clear()
        assertArrayEquals(arrayOf<String>(), store().storedHandles())
    }
}
