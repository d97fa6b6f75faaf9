/*
 * One suspending test of a single item against the current state of its lazy list.
 */
package com.netflix.depp.impl.tracking

import androidx.compose.foundation.lazy.LazyListState

/**
 * A condition an item of a lazy list must meet before a [MetricTracker] reports it.
 */
interface MetricPredicate {
    suspend fun check(state: LazyListState, item: Any): Boolean
}
