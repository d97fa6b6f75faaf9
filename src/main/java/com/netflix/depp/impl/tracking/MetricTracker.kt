/*
 * Items are fed in through suspending track calls and come out as a shared flow.
 */
package com.netflix.depp.impl.tracking

import kotlinx.coroutines.flow.SharedFlow

/**
 * Tracks items of a lazy list and reports each one on [changes] once it qualifies.
 */
interface MetricTracker {
    fun changes(): SharedFlow<Any>

    suspend fun track(item: Any)
}
