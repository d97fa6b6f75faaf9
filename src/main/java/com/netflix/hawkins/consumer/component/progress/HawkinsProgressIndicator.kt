package com.netflix.hawkins.consumer.component.progress

import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The rows' name for a progress indicator's look. */
typealias HawkinsProgressIndicatorStyle = ProgressIndicatorVariant

/** [ProgressIndicator] under the name the player rows call. */
@Composable
fun HawkinsProgressIndicator(
    modifier: Modifier = Modifier,
    style: HawkinsProgressIndicatorStyle = HawkinsProgressIndicatorStyle.Brand,
    size: ProgressIndicatorSize = ProgressIndicatorSize.Standard,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
): Unit = ProgressIndicator(modifier, variant = style, strokeWidth = strokeWidth, size = size)
