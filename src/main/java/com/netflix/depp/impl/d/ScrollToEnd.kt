package com.netflix.depp.impl.d

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalInspectionMode

import com.apollographql.apollo.api.i0_2
import com.netflix.depp.api.ActionHandler as UiEventHandler
import com.netflix.depp.api.UiModel
import com.netflix.depp.impl.pinot.util.hasMorePages
import com.netflix.nfgsdk.internal.graphql.data.fragment.NoConnectionError as PinotSectionContainer
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as PinotSectionFragment

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull

/**
 * Returns the first section in [data] that still has items left to load, looking into
 * nested sections before the section itself, or null if there is none.
 */
fun findPaginatableSection(data: i0_2?): i0_2? {
    // Nested sections are searched first, so the deepest paginatable section wins over its
    // container.
    if (data is PinotSectionContainer) {
        val nested =
            data.sections
                ?.edges
                ?.firstNotNullOfOrNull { edge -> findPaginatableSection(edge.pinotSectionEdge.node?.pinotSectionData) }
        if (nested != null) {
            return nested
        }
        // A missing pageInfo or hasNextPage counts as no further page.
        return if (data.sections?.pageInfo?.hasNextPage == true) data else null
    }
    if (data is PinotSectionFragment) {
        return when (data.typename) {
            "PinotListSection" -> {
                val nested =
                    data.list
                        ?.entities
                        ?.pinotEntityConnection
                        ?.edges
                        ?.firstNotNullOfOrNull { edge -> findPaginatableSection(edge.node?.pinotUIEntity) }
                if (nested != null) {
                    nested
                } else {
                    val connection = data.list?.entities?.pinotEntityConnection
                    // Missing edges or totalCount count as 0. So 20 loaded edges of totalCount 50
                    // paginate, but 50 of 50 do not.
                    val loadedCount = connection?.edges?.size ?: 0
                    val totalCount = connection?.totalCount ?: 0
                    if (loadedCount < totalCount) data else null
                }
            }
            "PinotCarouselSection" -> {
                if (hasMorePages(data.carousel?.entities)) data else null
            }
            "PinotGallerySection" -> {
                val nested =
                    data.gallery
                        ?.entities
                        ?.pinotEntityConnection
                        ?.edges
                        ?.firstNotNullOfOrNull { edge -> findPaginatableSection(edge.node?.pinotUIEntity) }
                if (nested != null) {
                    nested
                } else {
                    val connection = data.gallery?.entities?.pinotEntityConnection
                    val loadedCount = connection?.edges?.size ?: 0
                    val totalCount = connection?.totalCount ?: 0
                    if (loadedCount < totalCount) data else null
                }
            }
            else -> null
        }
    }
    return null
}

/**
 * Watches the scroll position of [lazyListState] and sends a ScrollToEnd event to
 * [eventHandler] when we've scrolled within [threshold] items of the end of [model]
 * and it still has a section with more items to load.
 */
@Composable
internal fun ScrollToEndEffect(
    eventHandler: UiEventHandler,
    model: UiModel<i0_2>,
    lazyListState: LazyListState,
    threshold: Int = 2,
) {
    // Previews and inspection never launch the effect, so no events are sent there.
    if (LocalInspectionMode.current) {
        return
    }

    // Keyed on model, so a new model rebuilds the derived state and restarts the effect with a
    // collector holding that model.
    val nearEndItemCount =
        remember(
            key1 = model,
        ) {
            derivedStateOf {
                itemCountIfNearEnd(
                    lazyListState = lazyListState,
                    threshold = threshold,
                )
            }
        }
    // Skip the initial count, then report every later near-end count while scrolling
    LaunchedEffect(key1 = nearEndItemCount) {
        // snapshotFlow emits only on change, so the event repeats only after the count changes or
        // drops to null and returns.
        snapshotFlow {
            nearEndItemCount.value
        }
            .drop(1)
            .filterNotNull()
            .collect(
                collector =
                    ScrollToEndCollector(
                        model = model,
                        eventHandler = eventHandler,
                    ),
            )
    }
}

/**
 * Returns the total item count if the last visible item is within [threshold] items
 * of the end of the list, else null.
 */
private fun itemCountIfNearEnd(
    lazyListState: LazyListState,
    threshold: Int,
): Int? {
    val layoutInfo = lazyListState.layoutInfo
    val totalItemsCount = layoutInfo.totalItemsCount
    // With nothing visible the index falls back to -threshold, which never exceeds totalItemsCount
    // - threshold for a non-empty list.
    val lastVisibleItemIndex =
        layoutInfo
            .visibleItemsInfo
            .lastOrNull()
            ?.index ?: (-threshold)

    // The comparison is strict. With 10 items and threshold 2, this is true only once index 9 is
    // visible.
    val shouldPaginate =
        totalItemsCount > 0 &&
            lastVisibleItemIndex > (totalItemsCount - threshold)

    return if (shouldPaginate) totalItemsCount else null
}
