/*
 * Callers pair incrementActivityCounter with decrementActivityCounter. Listeners hear true when
 * the count goes from 0 to 1 and false when it returns to 0.
 */
package com.netflix.mediaclient.ui

/** Counts the SDK activities alive and reports when the first appears and the last goes. */
object UiVisibilityManager {
    fun interface UiVisibilityListener {
        fun onNetflixUiVisibilityChange(uiVisible: Boolean)
    }

    private val listeners = mutableListOf<UiVisibilityListener>()
    private var count = 0

    fun registerUiVisibilityChangeListener(listener: UiVisibilityListener) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun incrementActivityCounter() {
        if (synchronized(listeners) { ++count } == 1) notifyListeners(true)
    }

    fun decrementActivityCounter() {
        if (synchronized(listeners) { --count } == 0) notifyListeners(false)
    }

    private fun notifyListeners(visible: Boolean) {
        // Listeners run on a snapshot taken outside the lock, so one of them may register another
        // during the call.
        synchronized(listeners) { listeners.toList() }.forEach { it.onNetflixUiVisibilityChange(visible) }
    }
}
