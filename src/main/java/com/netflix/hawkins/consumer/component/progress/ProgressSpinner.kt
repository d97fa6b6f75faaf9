package com.netflix.hawkins.consumer.component.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The action sheet's name for a progress indicator's variant. */
typealias ProgressSpinnerStyle = ProgressIndicatorVariant

/** The action sheet's name for [ProgressIndicator] (its `style` is the variant). */
@Composable
fun ProgressSpinner(modifier: Modifier, style: ProgressSpinnerStyle, strokeWidth: Dp): Unit =
    ProgressIndicator(modifier, style = style, strokeWidth = strokeWidth)
