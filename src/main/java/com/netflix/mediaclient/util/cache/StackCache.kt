/*
 * Holds the stack once it has been read; @Volatile lets the reset done by invalidate reach every
 * thread.
 */
package com.netflix.mediaclient.util.cache

/** The stack the SDK read from the settings, kept until the stack changes ([invalidate]). */
object StackCache {
    @Volatile
    internal var stack: Int? = null

    @JvmStatic
    fun invalidate() {
        stack = null
    }
}
