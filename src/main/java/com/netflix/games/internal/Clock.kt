package com.netflix.games.internal

/** The SDK's wall clock, in milliseconds. */
object Clock {
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()
}
