/*
 * Compose helpers that read the current screen density and layout direction, so they can only be
 * called from composable code.
 */
package com.netflix.mediaclient.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Float.pxFromDp(): Float {
    // Treats the receiver as a dp count and converts it with the current density: 8f at density
    // 2.0 gives 16f pixels.
    return with(LocalDensity.current) { this@pxFromDp.dp.toPx() }
}

@Composable
fun PaddingValues.paddingWithExtra(topExtra: Dp): PaddingValues {
    // Only the top gets extra space, so the start, end and bottom values are copied unchanged.
    val startExtra = 0.dp
    val endExtra = 0.dp
    val bottomExtra = 0.dp
    // Start and end are resolved against the current direction because the new PaddingValues
    // stores them as explicit start and end values.
    val layoutDirection = LocalLayoutDirection.current
    return PaddingValues(
        start = this.calculateStartPadding(layoutDirection) + startExtra,
        top = this.calculateTopPadding() + topExtra,
        end = this.calculateEndPadding(layoutDirection) + endExtra,
        bottom = this.calculateBottomPadding() + bottomExtra
    )
}
