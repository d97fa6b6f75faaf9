/*
 * Records each list item the first time it qualifies as visible and emits it once on a shared
 * flow. track runs on a one-at-a-time dispatcher: it skips items already recorded, filters the
 * list's visible items through the predicates, and records and emits the item only if it is among
 * the matches.
 */
package com.netflix.depp.impl.tracking

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

class MetricTrackerImpl(
    private val listState: LazyListState,
    predicates: Set<MetricPredicate>
) : MetricTracker {
    /**
     * There is no replay, so an item emitted before a collector subscribes is never delivered to
     * that collector.
     */
    private val changes = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = 1
    )
    private val sharedChanges: SharedFlow<Any> = changes.asSharedFlow()
    private val trackedItems = mutableSetOf<Any>()
    private val predicates = predicates.toMutableSet()
    override fun changes(): SharedFlow<Any> = sharedChanges
    private val trackedSet: Set<Any> = trackedItems.toSet()
    /** One track at a time, so that the check below and the mark after it cannot interleave. */
    private val trackDispatcher = Dispatchers.Default.limitedParallelism(1)

    override suspend fun track(item: Any) {
        withContext(trackDispatcher) {
            // Repeat calls stop here, so each item is emitted at most once.
            if (item in trackedItems) {
                return@withContext
            }

            val visibleItems = listState.layoutInfo.visibleItemsInfo

            // Without predicates every visible item qualifies
            val matchingItems = if (predicates.isEmpty()) {
                visibleItems
            } else {
                val visible = mutableListOf<LazyListItemInfo>()
                for (itemInfo in visibleItems) {
                    for (predicate in predicates) {
                        if (predicate.check(listState, item)) {
                            visible.add(itemInfo)
                            break
                        }
                    }
                }
                visible
            }

            // Items that do not match right now stay unrecorded, so a later track call can try
            // them again.
            if (matchingItems.any { it.key == item }) {
                trackedItems.add(item)
                changes.emit(item)
            }
        }
    }
}
