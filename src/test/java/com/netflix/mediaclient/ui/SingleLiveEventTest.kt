/*
 * Checks that SingleLiveEvent hands each value to exactly one of its active observers and replays
 * nothing to an observer that subscribes later. Owner is a lifecycle driven by hand and set
 * straight to RESUMED, so its observers are active as soon as they are added.
 */
package com.netflix.mediaclient.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleLiveEventTest {
    private class Owner : LifecycleOwner {
        /**
         * createUnsafe builds a registry that skips LifecycleRegistry's main-thread check.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun eachValueReachesOneObserverOnceAndNotALaterOne() {
        val event = SingleLiveEvent<String?>()
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val first = mutableListOf<String?>()
        val second = mutableListOf<String?>()
        event.observe(owner) { first.add(it) }
        event.observe(owner) { second.add(it) }

        event.setValue("a")
        // call() emits null, which is why the expected values are "a" and null.
        event.call()

        // Only one of the two observers gets each value; a newcomer gets none of the old ones.
        assertEquals(2, first.size + second.size)
        // Nulls sort as "~", which comes after lowercase letters, so the merged list always orders
        // as "a" then null, whichever observer got which value.
        assertEquals(listOf("a", null), (first + second).sortedBy { it ?: "~" })
        val late = mutableListOf<String?>()
        event.observe(Owner().apply { registry.currentState = Lifecycle.State.RESUMED }) { late.add(it) }
        assertEquals(emptyList<String?>(), late)
    }
}
