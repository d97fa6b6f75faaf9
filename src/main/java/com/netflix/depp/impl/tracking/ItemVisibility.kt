package com.netflix.depp.impl.tracking

import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.max
import kotlin.ranges.coerceAtLeast

/**
 * Predicate that tests the visibility of items in a list. Items are considered visible if the
 * fraction of their size inside the viewport is equal to or greater than [threshold].
 */
class ItemVisibility(
    private val threshold: Float = 0.5f
) : MetricPredicate {
    override suspend fun check(state: LazyListState, item: Any): Boolean {
        val itemInfo = state.layoutInfo.visibleItemsInfo.firstOrNull { it.key == item }
          ?: return false

        // Pixels clipped above and below the viewport; negative values mean that side is not
        // clipped.
        val startOffset =
            state.layoutInfo.viewportStartOffset - itemInfo.offset
        val endOffset =
            itemInfo.offset + itemInfo.size - state.layoutInfo.viewportEndOffset

        val visibleHeight =
            max(
                a = 0f,
                b =
                (startOffset.coerceAtLeast(minimumValue = 0) +
                  endOffset.coerceAtLeast(minimumValue = 0))
                    .toFloat()
            )
        // Size 100 at offset -30, viewport start 0, ending inside the viewport: 30 clipped,
        // fraction 0.7. A zero size yields NaN, which fails the check.
        val visibilityFraction = 1f - (visibleHeight / itemInfo.size)

        return visibilityFraction >= threshold
    }

    companion object
}
