/*
 * Binds child views lazily: one unsynchronized lookup on first access, which throws
 * NullPointerException if the id is absent.
 */
package com.netflix.games.views

import android.view.View

object ViewBinder {
    /** Looks up the child [id] of [view] on first use. */
    @JvmStatic
    fun <T : View> bindView(view: View, id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { view.findViewById<T>(id)!! }
}
