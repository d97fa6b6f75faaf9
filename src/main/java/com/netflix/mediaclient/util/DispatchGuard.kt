/*
 * check only logs, naming the current thread; it never throws or moves the call to the main
 * thread.
 */
package com.netflix.mediaclient.util

import com.netflix.mediaclient.Log

/** The game's event handlers are called on the main thread; a dispatch from elsewhere is logged. */
object DispatchGuard {
    @JvmStatic
    fun check() {
        if (ThreadUtils.isBackgroundThread()) {
            Log.w("nf_dispatch", "game events dispatched off the main thread: ${Thread.currentThread().name}")
        }
    }
}
