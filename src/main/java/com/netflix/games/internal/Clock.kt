/*
 * Supplies wall-clock time in epoch milliseconds through one shared object, with alias methods
 * that all read System.currentTimeMillis.
 */
package com.netflix.games.internal

/** The SDK's wall clock, in milliseconds. */
object Clock {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    /** Call forms of [now] some files use. */
    fun nowMs(): Long = now()

    fun nowMillis(): Long = now()

    /** The clock itself, for callers that take it as `Clock.instance`. */
    @JvmStatic
    val instance: Clock get() = this
}
