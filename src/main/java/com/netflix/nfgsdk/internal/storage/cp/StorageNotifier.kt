/*
 * Keeps the runnables it is given and runs each, in the order added, on the caller's thread
 * whenever notifyUpdated is called. The copy-on-write list lets adds and runs overlap without
 * locking.
 */
package com.netflix.nfgsdk.internal.storage.cp

import java.util.concurrent.CopyOnWriteArrayList

/** Tells the stores that keep MSL data that it changed (the MSL agent made a new client). */
object StorageNotifier {
    private val listeners = CopyOnWriteArrayList<Runnable>()

    @JvmStatic
    fun addListener(listener: Runnable) {
        listeners.add(listener)
    }

    @JvmStatic
    fun notifyUpdated() {
        listeners.forEach { it.run() }
    }
}
