/*
 * Hands out ids unique within the process from a single atomic counter.
 */
package com.netflix.games.internal

import java.util.concurrent.atomic.AtomicLong

/** Hands out ids unique within the process, counting up from 1. */
object IdGenerator {
    private val last = AtomicLong()

    /**
     * incrementAndGet is atomic, so concurrent callers never get the same id; the first call
     * returns 1.
     */
    fun nextId(): Long = last.incrementAndGet()
}
