/*
 * Measures the first child under the incoming constraints and writes its pixel size into a shared
 * MutableState through updateMeasuredSize. It then sizes the layout to exactly that child, placed
 * at the origin.
 */
package com.netflix.games.social.ui.components.bottomsheet.buttons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

// Places the single child unchanged and reports its measured size into the given state.
internal class MeasuredSizePolicy(private val state: MutableState<IntSize>) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Only the first measurable is used, so the layout expects one child. An empty list makes
        // first() throw.
        val placeables = measurables.first().measure(constraints)
        // Writing during measure lets other composables read the size from state.
        updateMeasuredSize(state, IntSize(placeables.width, placeables.height))
        return layout(width = placeables.width, height = placeables.height) {
            placeables.place(0, 0)
        }
    }
}
