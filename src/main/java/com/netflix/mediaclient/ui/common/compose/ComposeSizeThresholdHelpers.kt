/*
 * Defines dp breakpoints and helpers that tell content inside BoxWithConstraints whether its
 * incoming maximum width or height passes them. It also provides a modifier that keeps dialog
 * width within fixed bounds and inside the current screen width.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Both overHeightThreshold and overWidthThreshold compare against this value.
 */
@get:JvmName("getMax_threshold_for_alternate_layout")
val max_threshold_for_alternate_layout: Dp = 600.dp

@get:JvmName("getMax_threshold_for_alternate_bottom_sheet_layout")
val max_threshold_for_alternate_bottom_sheet_layout: Dp = 440.dp

@get:JvmName("getMax_threshold_for_alternate_dialog_layout")
val max_threshold_for_alternate_dialog_layout: Dp = 440.dp

const val THRESHOLD_SCROLL_TO_COLLAPSED = 20

@get:JvmName("getWidth_narrowed_content")
val width_narrowed_content: Dp = 500.dp

@get:JvmName("getWidth_narrowed_bottom_sheet_content")
val width_narrowed_bottom_sheet_content: Dp = 560.dp

@Composable
fun BoxWithConstraintsScope.overHeightThreshold(): Boolean {
  // The comparison is strict, so a maxHeight of exactly 600 dp returns false. Unbounded
  // constraints give Dp.Infinity, which returns true.
  return this.maxHeight > max_threshold_for_alternate_layout
}

@Composable
fun BoxWithConstraintsScope.overWidthThreshold(): Boolean {
  return maxWidth > max_threshold_for_alternate_layout
}

@Composable
fun BoxWithConstraintsScope.overBottomSheetWidthThreshold(): Boolean {
  // The comparison is strict, so a maxWidth of exactly 440 dp is not over.
  return maxWidth > max_threshold_for_alternate_bottom_sheet_layout
}

@Composable
fun BoxWithConstraintsScope.overDialogWidthThreshold(): Boolean {
  return maxWidth > max_threshold_for_alternate_dialog_layout
}

/** Bounds of the default dialog width and the margin kept to the screen edges */
private val minDialogWidth = 200.dp
private val maxDialogWidth = 560.dp
private val dialogHorizontalMargin = 32.dp

/** Limits the width to the dialog bounds, never wider than the screen minus the margin */
@Composable
fun dialogWidth(modifier: Modifier): Modifier {
  // The upper bound is the smaller of 560 dp and the screen width minus 32 dp. On a 360 dp screen
  // the maximum is 328 dp. On a 1000 dp screen it stays at 560 dp.
  return modifier.widthIn(
    min = minDialogWidth,
    max = maxDialogWidth.coerceAtMost(LocalConfiguration.current.screenWidthDp.dp - dialogHorizontalMargin),
  )
}
