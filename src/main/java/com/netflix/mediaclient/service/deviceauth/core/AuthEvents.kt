/*
 * A single shared list of callbacks. notifyAuthorized runs each one in turn on the caller's thread
 * and passes it the given context.
 */
package com.netflix.mediaclient.service.deviceauth.core

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/** Tells the listeners that the device's MSL authorization went through. */
class AuthEvents private constructor() {
    /**
     * Copy-on-write, so a listener added during a notification is not run by that notification,
     * and iteration never fails. Listeners are never removed.
     */
    private val listeners = CopyOnWriteArrayList<(Context) -> Unit>()

    fun addListener(listener: (Context) -> Unit) {
        listeners.add(listener)
    }

    fun notifyAuthorized(context: Context) {
        listeners.forEach { it(context) }
    }

    companion object {
        @JvmStatic
        val instance = AuthEvents()
    }
}
